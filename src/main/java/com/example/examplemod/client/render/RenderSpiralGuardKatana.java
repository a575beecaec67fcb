package com.example.examplemod.client.render;

import net.minecraft.item.Item;

public class RenderSpiralGuardKatana {
    public static void register(Item item) {
    }
}
