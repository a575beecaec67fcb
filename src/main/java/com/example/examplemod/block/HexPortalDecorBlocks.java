/*
 * Creates nine portal cubes and nine portal sheets, one of each per colour, and their recipes.
 * registerBlocks fills the CUBES and FLATS arrays and copies them into the named fields.
 * registerRecipes reads those arrays, so it must run after registerBlocks. make is shared with
 * UselessMaterial2Blocks.
 */
package com.example.examplemod.block;

import com.example.examplemod.ExampleMod;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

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

    // One entry per colour, in the order of the fields above; -1 is the rainbow.
    private static final String[] NAMES = {"green", "yellow", "blue", "purple", "red", "orange", "black", "pink", "rainbow"};
    private static final int[] RGB = {0x33FF66, 0xFFE633, 0x3366FF, 0xA033FF, 0xFF3333, 0xFF8C1A, 0x1A0F26, 0xFF73C8, -1};
    /**
     * Only eight entries: dye metadata paired by index with the first eight colours, since the
     * rainbow has no dye recipe.
     */
    private static final int[] DYES = {2, 11, 4, 5, 1, 14, 0, 9};
    /**
     * Sized nine to match NAMES and RGB.
     */
    private static final Block[] CUBES = new Block[9], FLATS = new Block[9];

    public static void registerBlocks() {
        for (int i = 0; i < 9; i++) {
            CUBES[i] = make(new BlockHexPortalDecor(RGB[i]), "hex_portal_" + NAMES[i], ExampleMod.HEX_TAB);
            // For i = 8 this makes hex_portal_flat_rainbow with colour -1.
            FLATS[i] = make(new BlockHexPortalFlat(RGB[i]), "hex_portal_flat_" + NAMES[i], ExampleMod.HEX_TAB);
        }
        PORTAL_GREEN = CUBES[0];
        PORTAL_YELLOW = CUBES[1];
        PORTAL_BLUE = CUBES[2];
        PORTAL_PURPLE = CUBES[3];
        PORTAL_RED = CUBES[4];
        PORTAL_ORANGE = CUBES[5];
        PORTAL_BLACK = CUBES[6];
        PORTAL_PINK = CUBES[7];
        PORTAL_RAINBOW = CUBES[8];
        PORTAL_FLAT_GREEN = FLATS[0];
        PORTAL_FLAT_YELLOW = FLATS[1];
        PORTAL_FLAT_BLUE = FLATS[2];
        PORTAL_FLAT_PURPLE = FLATS[3];
        PORTAL_FLAT_RED = FLATS[4];
        PORTAL_FLAT_ORANGE = FLATS[5];
        PORTAL_FLAT_BLACK = FLATS[6];
        PORTAL_FLAT_PINK = FLATS[7];
        PORTAL_FLAT_RAINBOW = FLATS[8];
    }

    static Block make(Block b, String name, CreativeTabs tab) {
        // Sets name, texture and tab in one chain, then registers the block and returns it. For
        // hex_portal_green the texture is hexcolortext:hex_portal_green.
        return GameRegistry.registerBlock(b.func_149663_c(name).func_149658_d("hexcolortext:" + name).func_149647_a(tab), name);
    }

    /**
     * Glass, obsidian and the colour's dye give two cubes, one of each colour eight rainbow ones;
     * three cubes in a row give six sheets.
     */
    public static void registerRecipes() {
        // Shapeless, so the three ingredients can sit anywhere in the grid.
        for (int i = 0; i < 8; i++) GameRegistry.addShapelessRecipe(new ItemStack(CUBES[i], 2), Blocks.field_150359_w, Blocks.field_150343_Z, UselessMaterial2Blocks.dye(DYES[i]));
        // The first eight cubes, one per colour and without the rainbow; the cast hands the array
        // over as the whole ingredient list.
        GameRegistry.addShapelessRecipe(new ItemStack(CUBES[8], 8), (Object[]) Arrays.copyOf(CUBES, 8));
        // A single row of three, which fits in any row of the grid.
        for (int i = 0; i < 9; i++) GameRegistry.addRecipe(new ItemStack(FLATS[i], 6), "PPP", 'P', CUBES[i]);
    }
}
