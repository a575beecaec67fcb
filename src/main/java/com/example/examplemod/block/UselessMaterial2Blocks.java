/*
 * Registers seventeen plain blocks and one food item, then their crafting recipes. Each block goes
 * through HexPortalDecorBlocks.make with the legacy tab, and block picks its light level from its
 * material. registerRecipes builds its arrays from the fields, so it needs registerBlocks to have
 * run first. dye is also used by HexPortalDecorBlocks.
 */
package com.example.examplemod.block;

import com.example.examplemod.ExampleMod;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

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

    /**
     * Shared instances, so block can tell glass from the other materials by identity.
     */
    private static final Material METAL = Material.field_151573_f, GLASS = Material.field_151592_s, WOOD = Material.field_151575_d;

    public static void registerBlocks() {
        IRON_2 = block("iron_2", METAL);
        GOLD_2 = block("gold_2", METAL);
        DIAMOND_2 = block("diamond_2", METAL);
        EMERALD_2 = block("emerald_2", METAL);
        GLOW_ICE = block("glow_ice", GLASS);
        GLOW_PACKED_ICE = block("glow_packed_ice", GLASS);
        GLOW_BLUE_GLASS = block("glow_blue_glass", GLASS);
        GLOW_CYAN_GLASS = block("glow_cyan_glass", GLASS);
        GLOW_GREEN_GLASS = block("glow_green_glass", GLASS);
        GLOW_MAGENTA_GLASS = block("glow_magenta_glass", GLASS);
        GLOW_ORANGE_GLASS = block("glow_orange_glass", GLASS);
        GLOW_PINK_GLASS = block("glow_pink_glass", GLASS);
        GLOW_RED_GLASS = block("glow_red_glass", GLASS);
        GLOW_YELLOW_GLASS = block("glow_yellow_glass", GLASS);
        BLUEBERRY_WOOD = block("blueberry_wood", WOOD);
        PURPLE_WOOD = block("purple_wood", WOOD);
        DIAMOND_WOOD = block("diamond_wood", WOOD);
        // Heals 8 with a saturation modifier of 1.2 and is not wolf food. It is registered as an
        // item, since make only takes blocks.
        CURSED_DIAMOND_FOOD = new ItemFood(8, 1.2F, false).func_77655_b("cursed_diamond_food")
                .func_111206_d("hexcolortext:cursed_diamond_food").func_77637_a(ExampleMod.USELESS_LEGACY_TAB);
        GameRegistry.registerItem(CURSED_DIAMOND_FOOD, "cursed_diamond_food");
    }

    /** The glass-like ones are the glowing ones. */
    private static Block block(String name, Material m) {
        // Light level 1.0 for the glass-material blocks, which include both glow ices, and 0 for
        // metal and wood.
        return HexPortalDecorBlocks.make(new Block(m).func_149715_a(m == GLASS ? 1.0F : 0.0F), name, ExampleMod.USELESS_LEGACY_TAB);
    }

    public static void registerRecipes() {
        // Four compacted blocks, listed in the same order as their fields.
        Block[] big = {IRON_2, GOLD_2, DIAMOND_2, EMERALD_2};
        Block[] small = {Blocks.field_150339_S, Blocks.field_150340_R, Blocks.field_150484_ah, Blocks.field_150475_bE};
        // Pairs by index: nine of the vanilla block at small[i] make one big[i].
        for (int i = 0; i < 4; i++) GameRegistry.addRecipe(new ItemStack(big[i]), "BBB", "BBB", "BBB", 'B', small[i]);
        // The same extra ingredient goes into every ice and glass recipe below.
        Item glow = Items.field_151114_aO;
        GameRegistry.addShapelessRecipe(new ItemStack(GLOW_ICE), Blocks.field_150432_aD, glow);
        GameRegistry.addShapelessRecipe(new ItemStack(GLOW_PACKED_ICE), Blocks.field_150403_cj, glow);
        Block[] glass = {GLOW_BLUE_GLASS, GLOW_CYAN_GLASS, GLOW_GREEN_GLASS, GLOW_MAGENTA_GLASS, GLOW_ORANGE_GLASS, GLOW_PINK_GLASS,
                GLOW_RED_GLASS, GLOW_YELLOW_GLASS};
        // Dye metadata for glass[i], matched by index.
        int[] dyes = {4, 6, 2, 13, 14, 9, 1, 11};
        for (int i = 0; i < 8; i++) GameRegistry.addShapelessRecipe(new ItemStack(glass[i]), Blocks.field_150359_w, dye(dyes[i]), glow);
        // 32767 is the wildcard metadata, so any plank type fits.
        ItemStack planks = new ItemStack(Blocks.field_150344_f, 1, 32767);
        GameRegistry.addShapelessRecipe(new ItemStack(BLUEBERRY_WOOD), planks, dye(4));
        GameRegistry.addShapelessRecipe(new ItemStack(PURPLE_WOOD), planks, dye(5));
        GameRegistry.addShapelessRecipe(new ItemStack(DIAMOND_WOOD), planks, Items.field_151045_i);
        GameRegistry.addShapelessRecipe(new ItemStack(CURSED_DIAMOND_FOOD), Items.field_151045_i, Items.field_151078_bh);
    }

    /**
     * A single dye item with the given metadata, for use as a recipe ingredient.
     */
    static ItemStack dye(int damage) { return new ItemStack(Items.field_151100_aR, 1, damage); }
}
