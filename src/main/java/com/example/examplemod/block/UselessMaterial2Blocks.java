package com.example.examplemod.block;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class UselessMaterial2Blocks {
    public static Block IRON_2;
    public static Block GOLD_2;
    public static Block DIAMOND_2;
    public static Block EMERALD_2;
    public static Block GLOW_ICE;
    public static Block GLOW_PACKED_ICE;
    public static Block GLOW_BLUE_GLASS;
    public static Block GLOW_CYAN_GLASS;
    public static Block GLOW_GREEN_GLASS;
    public static Block GLOW_MAGENTA_GLASS;
    public static Block GLOW_ORANGE_GLASS;
    public static Block GLOW_PINK_GLASS;
    public static Block GLOW_RED_GLASS;
    public static Block GLOW_YELLOW_GLASS;
    public static Block BLUEBERRY_WOOD;
    public static Block PURPLE_WOOD;
    public static Block DIAMOND_WOOD;
    public static Item CURSED_DIAMOND_FOOD;

    public static void registerBlocks() {
    }

    public static void registerRecipes() {
    }
}
