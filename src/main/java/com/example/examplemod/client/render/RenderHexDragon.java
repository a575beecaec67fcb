package com.example.examplemod.client.render;

import com.example.examplemod.entity.EntityHexDragon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The dragon as a glowing body of shrinking segments trailing behind its head, waving as it flies.
 */
@SideOnly(Side.CLIENT)
public class RenderHexDragon extends Render {

    private static final int SEGMENTS = 14;
    /** Per method (rush, loop, blast): body colour and how far the body swings. */
    private static final int[] COLORS = {0xFF5A1E, 0x4BE3FF, 0xFFD23C};
    private static final double[] SWING = {0.25D, 0.6D, 0.4D};

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        int method = ((EntityHexDragon) entity).getMethod();
        int rgb = COLORS[method];
        float age = entity.field_70173_aa + partialTicks;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            GL11.glTranslated(x, y + entity.field_70131_O * 0.5D, z);
            // Local +z becomes the flight direction, so the body is laid out along -z.
            GL11.glRotatef(-yaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(entity.field_70125_A, 1.0F, 0.0F, 0.0F);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDepthMask(false);
            // Additive, so overlapping segments glow brighter.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            Tessellator t = Tessellator.field_78398_a;
            t.func_78382_b();
            for (int i = 0; i < SEGMENTS; i++) {
                double f = i / (double) SEGMENTS;
                double sx = Math.sin(age * 0.6D - i * 0.7D) * SWING[method] * (0.3D + f);
                double sy = Math.cos(age * 0.45D - i * 0.6D) * SWING[method] * 0.5D;
                double sz = -i * 0.45D;
                double r = 0.55D * (1.0D - f * 0.7D);
                // The head is near white, the tail fades out.
                float w = i == 0 ? 0.6F : 0.0F;
                t.func_78369_a(mix(rgb >> 16, w), mix(rgb >> 8, w), mix(rgb, w), (float) (0.85D - f * 0.6D));
                // Two crossed quads per segment, so it reads from any side.
                t.func_78377_a(sx - r, sy, sz);
                t.func_78377_a(sx + r, sy, sz);
                t.func_78377_a(sx + r, sy, sz - 0.5D);
                t.func_78377_a(sx - r, sy, sz - 0.5D);
                t.func_78377_a(sx, sy - r, sz);
                t.func_78377_a(sx, sy + r, sz);
                t.func_78377_a(sx, sy + r, sz - 0.5D);
                t.func_78377_a(sx, sy - r, sz - 0.5D);
            }
            t.func_78381_a();
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    private static float mix(int channel, float white) {
        float c = (channel & 255) / 255.0F;
        return c + (1.0F - c) * white;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }
}
