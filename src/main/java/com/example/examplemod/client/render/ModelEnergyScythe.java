package com.example.examplemod.client.render;

import com.example.examplemod.haki.WeaponHakiHelper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * The energy scythe from plain boxes, in sixteenths of a block: shaft, heel and curved blade.
 * The box and colour helpers are shared with the sword renderers.
 */
@SideOnly(Side.CLIENT)
public class ModelEnergyScythe {
    /** Blade colour per haki mode (Armament, Ryuo, Conqueror), the colours of the mode names. */
    private static final int[] HAKI_RGB = {0, 0x393A46, 0x63F7FF, 0x7B18FF};

    public void render(int stage, int hakiMode) {
        // Stage 1 is 5/8 of the final size, each stage adds 1/8.
        float s = 0.5F + stage * 0.125F;
        GL11.glPushMatrix();
        GL11.glScalef(s, s, s);
        color(0x2A1A3A);
        box(-0.6F, -6.0F, -0.6F, 0.6F, 16.0F, 0.6F);
        box(-1.2F, -7.0F, -0.9F, 1.2F, -6.0F, 0.9F);
        color(hakiRgb(hakiMode, 0xB44BFF));
        box(0.6F, 13.0F, -0.4F, 12.0F, 15.5F, 0.4F);
        box(9.0F, 9.5F, -0.3F, 12.0F, 13.0F, 0.3F);
        GL11.glPopMatrix();
    }

    static int hakiRgb(int mode, int offRgb) {
        return mode > WeaponHakiHelper.MODE_OFF && mode < HAKI_RGB.length ? HAKI_RGB[mode] : offRgb;
    }

    static void color(int rgb) {
        GL11.glColor4f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, 1.0F);
    }

    /** All six faces; callers turn culling off, so the winding does not matter. */
    static void box(float x0, float y0, float z0, float x1, float y1, float z1) {
        float[] x = {x0, x1}, y = {y0, y1}, z = {z0, z1};
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                for (int c = 0; c < 4; c++) {
                    // The corners go round the two axes the face is not fixed on.
                    int a = c == 1 || c == 2 ? 1 : 0, b = c >= 2 ? 1 : 0;
                    t.func_78377_a(x[axis == 0 ? side : a], y[axis == 1 ? side : axis == 0 ? a : b], z[axis == 2 ? side : b]);
                }
            }
        }
        t.func_78381_a();
    }
}
