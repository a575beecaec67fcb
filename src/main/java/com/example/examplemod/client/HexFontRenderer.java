package com.example.examplemod.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

public class HexFontRenderer extends FontRenderer {

    private final FontRenderer vanilla;

    public HexFontRenderer(FontRenderer vanilla) {
        super(null, null, null, false);
        this.vanilla = vanilla;
    }

    public FontRenderer getVanillaDelegate() {
        return vanilla;
    }

    public static boolean hasCustomNpcBridgeSyntax(String text) {
        return false;
    }

    public static int bridgeGetStringWidth(String text) {
        return 0;
    }

    public static int bridgeGetStringWidth(String text, int styleFlags) {
        return 0;
    }

    public static int bridgeDrawString(String text, int x, int y, int color, boolean shadow) {
        return x;
    }

    public static List bridgeListFormattedStringToWidth(String text, int width) {
        return new ArrayList();
    }
}
