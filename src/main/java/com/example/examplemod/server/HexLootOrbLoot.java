package com.example.examplemod.server;

import com.example.examplemod.item.ItemGemIcons;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;

/**
 * Every gem goes into the dungeon and temple chests unrolled; the roller rolls it when a player
 * takes it.
 */
public class HexLootOrbLoot {

    public static void register(Item gem) {
        if (gem == null) return;
        for (String chest : new String[]{ChestGenHooks.DUNGEON_CHEST, ChestGenHooks.PYRAMID_DESERT_CHEST, ChestGenHooks.PYRAMID_JUNGLE_CHEST}) {
            for (int meta = 0; meta < ItemGemIcons.COUNT; meta++) {
                // Shards are the common find, orbs rarer, the Perfect Core the rarest.
                int weight = meta == ItemGemIcons.COUNT - 1 ? 1 : meta % 2 == 0 ? 6 : 2;
                ChestGenHooks.addItem(chest, new WeightedRandomChestContent(new ItemStack(gem, 1, meta), 1, 1, weight));
            }
        }
    }
}
