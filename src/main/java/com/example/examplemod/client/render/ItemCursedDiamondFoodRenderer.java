package com.example.examplemod.client.render;

import net.minecraft.item.Item;

public class ItemCursedDiamondFoodRenderer {
    public static void register(Item item) {
    }
}
