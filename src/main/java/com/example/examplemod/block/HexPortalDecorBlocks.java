package com.example.examplemod.block;

import net.minecraft.block.Block;

public class HexPortalDecorBlocks {
    public static Block PORTAL_GREEN;
    public static Block PORTAL_YELLOW;
    public static Block PORTAL_BLUE;
    public static Block PORTAL_PURPLE;
    public static Block PORTAL_RED;
    public static Block PORTAL_ORANGE;
    public static Block PORTAL_BLACK;
    public static Block PORTAL_PINK;
    public static Block PORTAL_RAINBOW;
    public static Block PORTAL_FLAT_GREEN;
    public static Block PORTAL_FLAT_YELLOW;
    public static Block PORTAL_FLAT_BLUE;
    public static Block PORTAL_FLAT_PURPLE;
    public static Block PORTAL_FLAT_RED;
    public static Block PORTAL_FLAT_ORANGE;
    public static Block PORTAL_FLAT_BLACK;
    public static Block PORTAL_FLAT_PINK;
    public static Block PORTAL_FLAT_RAINBOW;

    public static void registerBlocks() {
    }

    public static void registerRecipes() {
    }
}
