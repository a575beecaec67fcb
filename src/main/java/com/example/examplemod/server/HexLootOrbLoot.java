package com.example.examplemod.server;

import net.minecraft.item.Item;

public class HexLootOrbLoot {
    public static void register(Item gem) {
    }
}
