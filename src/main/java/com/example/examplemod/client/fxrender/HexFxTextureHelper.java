/*
 * Draws a tinted, alpha-blended rectangle on the client HUD in one static call. It binds the
 * texture, sets blending and the colour, sends four corners to the tessellator, then resets the
 * colour to white.
 */
package com.example.examplemod.client.fxrender;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HexFxTextureHelper {
    /** One quad over the whole texture, tinted rgb at alpha; the colour is reset after. */
    public static void drawHudTexture(ResourceLocation texture, int x, int y, int w, int h, float alpha, int rgb) {
        // Nothing is bound or drawn for a null texture or for a zero or negative width or height.
        if (texture == null || w <= 0 || h <= 0) return;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // The 0xRRGGBB int is split into channels: 0xFF8000 gives red 1.0, green 128/255 ≈ 0.50
        // and blue 0.
        GL11.glColor4f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, alpha);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // Screen y grows downward, so y + h is the bottom edge and takes v 1.
        t.func_78374_a(x, y + h, 0.0D, 0.0D, 1.0D);
        t.func_78374_a(x + w, y + h, 0.0D, 1.0D, 1.0D);
        t.func_78374_a(x + w, y, 0.0D, 1.0D, 0.0D);
        t.func_78374_a(x, y, 0.0D, 0.0D, 0.0D);
        t.func_78381_a();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
