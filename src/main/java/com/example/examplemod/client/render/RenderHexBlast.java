/*
 * Draws the entity as two pulsing, additively blended sets of three crossed squares, with no
 * texture: a larger violet outer layer and a smaller, brighter inner one. All GL attributes and
 * the matrix are pushed first and popped at the end.
 */
package com.example.examplemod.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderHexBlast extends Render {
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // Size swings 15% either way: the sine of ticks lived times 0.6 gives a scale between 0.85
        // and 1.15.
        double pulse = 1.0D + 0.15D * Math.sin((entity.field_70173_aa + partialTicks) * 0.6D);
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y + 0.25D, z);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glDepthMask(false);
        Tessellator t = Tessellator.field_78398_a;
        for (int layer = 0; layer < 2; layer++) {
            // Layer 0 has half-size 0.6 and layer 1 has 0.3, both multiplied by the pulse.
            double r = (0.6D - layer * 0.3D) * pulse;
            GL11.glColor4f(0.8F + layer * 0.2F, 0.3F + layer * 0.7F, 1.0F, 0.5F + layer * 0.4F);
            t.func_78382_b();
            for (int i = 0; i < 12; i++) {
                // Twelve vertices make three quads: i / 4 picks the axis held at 0, and i % 4
                // walks the corners of a 2r square in the other two axes.
                int axis = i / 4, c = i % 4;
                double a = c < 2 ? -r : r, b = c == 0 || c == 3 ? -r : r;
                t.func_78377_a(axis == 0 ? 0 : a, axis == 1 ? 0 : axis == 0 ? a : b, axis == 2 ? 0 : b);
            }
            t.func_78381_a();
        }
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }
}
