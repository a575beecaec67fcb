package com.example.examplemod.client.render;

public class RenderFlatPortal {
    public static int RENDER_ID;

    public static void register() {
    }
}
