package com.example.examplemod.client.render;

import net.minecraft.item.Item;

public class RenderCursedBlade {
    public static void register(Item item) {
    }
}
