package com.example.examplemod.client.fxrender;

import net.minecraft.util.ResourceLocation;

public class HexFxTextureHelper {
    public static void drawHudTexture(ResourceLocation texture, int x, int y, int w, int h, float alpha, int rgb) {
    }
}
