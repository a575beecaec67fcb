package com.example.examplemod.recipe;

import com.example.examplemod.ExampleMod;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.ItemStack;

/**
 * Four shards of a kind (even meta) make that kind's orb (the next meta). The result is unrolled
 * and rolls when it reaches the player.
 */
public class HexOrbUpgradeRecipes {
    public static void register() {
        if (ExampleMod.GEM_ICONS == null) return;
        for (int meta = 0; meta < 34; meta += 2) {
            ItemStack shard = new ItemStack(ExampleMod.GEM_ICONS, 1, meta);
            GameRegistry.addShapelessRecipe(new ItemStack(ExampleMod.GEM_ICONS, 1, meta + 1), shard, shard, shard, shard);
        }
    }
}
