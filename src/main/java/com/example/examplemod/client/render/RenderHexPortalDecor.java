package com.example.examplemod.client.render;

public class RenderHexPortalDecor {
    public static int RENDER_ID;

    public static void register() {
    }
}
