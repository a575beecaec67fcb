package com.example.examplemod.block;

public class BlockHexPortalFlat {
    public static int RENDER_ID;
}
