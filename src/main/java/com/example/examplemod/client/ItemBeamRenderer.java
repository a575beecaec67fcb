package com.example.examplemod.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/** Draws each solar beam from PacketSolarBeamFX for half a second, fading: a white core in a golden glow. */
@SideOnly(Side.CLIENT)
public class ItemBeamRenderer {
    private static final int LIFE = 10;
    // Per beam: from x, y, z, to x, y, z, world tick it was fired.
    private static final List<double[]> BEAMS = new ArrayList<double[]>();
    private static boolean registered;

    public static void register() {
        if (registered) return;
        registered = true;
        MinecraftForge.EVENT_BUS.register(new ItemBeamRenderer());
    }

    public static void add(double[] line) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;
        double[] beam = new double[7];
        System.arraycopy(line, 0, beam, 0, 6);
        beam[6] = mc.field_71441_e.func_82737_E();
        BEAMS.add(beam);
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer p = mc.field_71439_g;
        if (BEAMS.isEmpty() || p == null || mc.field_71441_e == null) return;
        long now = mc.field_71441_e.func_82737_E();
        begin(p);
        try {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GL11.glDepthMask(false);
            for (Iterator<double[]> it = BEAMS.iterator(); it.hasNext(); ) {
                double[] b = it.next();
                float fade = 1.0F - (now - (long) b[6]) / (float) LIFE;
                if (fade <= 0.0F) {
                    it.remove();
                    continue;
                }
                // Glow, then core: each as two crossed sheets along the line, so it shows from any side.
                for (int pass = 0; pass < 2; pass++) {
                    double w = pass == 0 ? 0.35D : 0.1D;
                    for (int sheet = 0; sheet < 2; sheet++) {
                        double dx = sheet == 0 ? w : 0.0D, dy = sheet == 0 ? 0.0D : w;
                        Tessellator tes = Tessellator.field_78398_a;
                        tes.func_78382_b();
                        if (pass == 0) tes.func_78369_a(1.0F, 0.75F, 0.2F, 0.5F * fade);
                        else tes.func_78369_a(1.0F, 1.0F, 0.9F, fade);
                        tes.func_78377_a(b[0] - dx, b[1] - dy, b[2]);
                        tes.func_78377_a(b[0] + dx, b[1] + dy, b[2]);
                        tes.func_78377_a(b[3] + dx, b[4] + dy, b[5]);
                        tes.func_78377_a(b[3] - dx, b[4] - dy, b[5]);
                        tes.func_78381_a();
                    }
                }
            }
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    /** World coordinates, two-sided, unlit and blended; the caller pops the matrix and attributes. */
    public static void begin(EntityPlayer p) {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        GL11.glTranslated(-p.field_70165_t, -p.field_70163_u, -p.field_70161_v);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }
}
