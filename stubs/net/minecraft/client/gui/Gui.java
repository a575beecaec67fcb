// Stand-in for Minecraft 1.7.10's Gui (not Mojang's code): drawing calls that draw nothing; a
// rectangle's four vertices go through the Tessellator, as in the game, so they are counted.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78377_a(left, bottom, 0.0D);
        t.func_78377_a(right, bottom, 0.0D);
        t.func_78377_a(right, top, 0.0D);
        t.func_78377_a(left, top, 0.0D);
        t.func_78381_a();
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
