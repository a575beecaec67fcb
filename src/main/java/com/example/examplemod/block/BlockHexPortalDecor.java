package com.example.examplemod.block;

public class BlockHexPortalDecor {
    public static int RENDER_ID;
}
