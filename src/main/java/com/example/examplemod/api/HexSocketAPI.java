package com.example.examplemod.api;

import net.minecraft.item.ItemStack;

public class HexSocketAPI {
    public static boolean hasSocketData(ItemStack stack) {
        return false;
    }

    public static int getSocketsFilled(ItemStack stack) {
        return 0;
    }

    public static ItemStack getGemAt(ItemStack stack, int index) {
        return null;
    }
}
