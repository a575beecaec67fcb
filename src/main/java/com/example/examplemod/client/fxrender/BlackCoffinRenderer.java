/*
 * Keeps one record per coffin id, refreshed by each FX message, and draws every live coffin after
 * the world renders. A coffin's progress through its current phase is the time since the message
 * arrived over the phase's tick count. draw turns phase and progress into wall height, box scale
 * and opacity. A message with phase 4 or more removes the coffin.
 */
package com.example.examplemod.client.fxrender;

import com.example.examplemod.network.PacketBlackCoffinFX;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/**
 * Draws each live coffin from its FX messages: a dark box with light seams. Forming, the walls
 * rise; sealed, the lid is on; bursting, the box swells and fades.
 */
@SideOnly(Side.CLIENT)
public final class BlackCoffinRenderer {
    // By coffin id: x, y, z, half width, half depth, height, phase, phase ticks, world tick the phase began.
    private static final Map<Integer, double[]> COFFINS = new HashMap<Integer, double[]>();
    /**
     * Guards register so the renderer is added once and coffins are not drawn twice.
     */
    private static boolean registered;

    public static void register() {
        if (registered) return;
        registered = true;
        MinecraftForge.EVENT_BUS.register(new BlackCoffinRenderer());
    }

    /**
     * Each message replaces the whole record and stamps the current world tick as the phase start,
     * so progress restarts from zero on every update.
     */
    public static void update(PacketBlackCoffinFX m) {
        Minecraft mc = Minecraft.func_71410_x();
        if (m.phase >= 4 || mc.field_71441_e == null) {
            COFFINS.remove(m.id);
            return;
        }
        COFFINS.put(m.id, new double[] {m.x, m.y, m.z, m.halfWidth, m.halfDepth, m.height, m.phase, m.phaseTicks, mc.field_71441_e.func_82737_E()});
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer p = mc.field_71439_g;
        if (p == null || mc.field_71441_e == null || COFFINS.isEmpty()) return;
        long now = mc.field_71441_e.func_82737_E();
        // The state is set up here, not through ItemBeamRenderer.begin, because this renderer also
        // turns off texturing and depth writes.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            GL11.glTranslated(-p.field_70165_t, -p.field_70163_u, -p.field_70161_v);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // Turning off depth writes keeps translucent faces from hiding the faces drawn behind
            // them.
            GL11.glDepthMask(false);
            for (double[] c : COFFINS.values()) {
                // Progress adds the partial tick for smooth motion and is capped at 1; max(1, ...)
                // avoids dividing by zero. With 20 phase ticks, 5 ticks in and a partial of 0.5,
                // it gives 0.275.
                draw(c, Math.min(1.0D, (now - c[8] + event.partialTicks) / Math.max(1.0D, c[7])));
            }
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    private static void draw(double[] c, double t) {
        int phase = (int) c[6];
        // In phase 3 the box scales from 1 to 1.4. In phase 0 the walls rise to height times
        // progress, so 10 of 40 ticks gives a quarter height.
        double g = phase == 3 ? 1.0D + t * 0.4D : 1.0D, y0 = c[1], y1 = y0 + c[5] * (phase == 0 ? t : g);
        // The four corners run round the footprint: (-x,-z), (+x,-z), (+x,+z), (-x,+z).
        double[] xs = {c[0] - c[3] * g, c[0] + c[3] * g, c[0] + c[3] * g, c[0] - c[3] * g};
        double[] zs = {c[2] - c[4] * g, c[2] - c[4] * g, c[2] + c[4] * g, c[2] + c[4] * g};
        // Bursting fades from 0.9 to 0; every other phase stays at 0.9.
        float alpha = phase == 3 ? (float) (1.0D - t) * 0.9F : 0.9F;
        Tessellator tes = Tessellator.field_78398_a;
        // Four walls, and the lid (i == 4) once sealed: dark faces first, then their light seams.
        for (int pass = 0; pass < 2; pass++) {
            // Phase 0 draws only the four walls; later phases add the lid.
            for (int i = 0; i < (phase > 0 ? 5 : 4); i++) {
                tes.func_78371_b(pass == 0 ? GL11.GL_QUADS : GL11.GL_LINE_LOOP);
                if (pass == 0) tes.func_78369_a(0.05F, 0.0F, 0.08F, alpha);
                else tes.func_78369_a(0.85F, 0.6F, 1.0F, Math.max(alpha, 0.3F));
                for (int k = 0; k < 4; k++) {
                    // Wall i uses corners i and i+1, bottom then top; wall 3 wraps to corners 3,
                    // 0, 0, 3. The lid takes corners 0 to 3 in order at the top.
                    int n = i == 4 ? k : k == 1 || k == 2 ? (i + 1) % 4 : i;
                    tes.func_78377_a(xs[n], i == 4 || k >= 2 ? y1 : y0, zs[n]);
                }
                tes.func_78381_a();
            }
        }
    }
}
