/*
 * Keeps a list of short-lived beams and draws each as two crossed, additive, fading quads after
 * the world renders. It also lends its GL setup (begin/end) and quad builder (sheet) to other
 * renderers, which must wrap every sheet call between begin and end. Each beam stores the world
 * tick it was added and is dropped from the list on the first frame its fade reaches zero.
 */
package com.example.examplemod.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/** Each solar beam shows for half a second, fading. */
@SideOnly(Side.CLIENT)
public class ItemBeamRenderer {
    // Per beam: from x, y, z, to x, y, z, then the world tick it was fired.
    private static final List<double[]> BEAMS = new ArrayList<double[]>();

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new ItemBeamRenderer());
    }

    /**
     * The first six values are copied into a new seven-slot array, so the caller's array is left
     * unchanged; a shorter input is padded with zeros.
     */
    public static void add(double[] line) {
        double[] beam = Arrays.copyOf(line, 7);
        beam[6] = Minecraft.func_71410_x().field_71441_e.func_82737_E();
        BEAMS.add(beam);
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returning before begin avoids pushing and popping GL state on frames with nothing to
        // draw.
        if (BEAMS.isEmpty()) return;
        begin();
        try {
            // Beams pass no icon to sheet, so texturing is off. Blending is switched to additive
            // here, after begin has set normal alpha blending.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            for (Iterator<double[]> it = BEAMS.iterator(); it.hasNext(); ) {
                double[] b = it.next();
                // Fade falls linearly over 10 ticks, half a second at 20 ticks per second; a beam
                // 4 ticks old gets 0.6, drawn at alpha 153.
                float fade = 1.0F - (mc.field_71441_e.func_82737_E() - (long) b[6]) / 10.0F;
                if (fade <= 0.0F) it.remove();
                // Two sheets cross at right angles: the first is 0.3 tall and flat sideways, the
                // second is 0.3 wide along x, so the beam has width from most viewing angles.
                for (int i = 0; fade > 0.0F && i < 2; i++) sheet(b, i * 0.3D, 0.3D - i * 0.3D, 0.0D, (int) (fade * 255) << 24 | 0xFFD959, null);
            }
        } finally {
            end();
        }
    }

    /** Until end(): world coordinates, two-sided, unlit, blended. */
    public static void begin() {
        EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        GL11.glTranslated(-p.field_70165_t, -p.field_70163_u, -p.field_70161_v);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }

    /** A quad along the line, d wide each side; textured when there is an icon. */
    public static void sheet(double[] line, double dx, double dy, double dz, int argb, IIcon icon) {
        Tessellator tes = Tessellator.field_78398_a;
        tes.func_78382_b();
        // Unpacks ARGB into float channels; the unsigned shift keeps the alpha byte positive when
        // its top bit is set.
        tes.func_78369_a((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
        // Corners run start-minus, start-plus, end-plus, end-minus, giving one unbroken quad. With
        // an icon, u follows the side and v runs from max at the start to min at the end.
        for (int k = 0; k < 4; k++) {
            int end = k < 2 ? 0 : 3, side = k == 1 || k == 2 ? 1 : -1;
            tes.func_78374_a(line[end] + side * dx, line[end + 1] + side * dy, line[end + 2] + side * dz,
                    icon == null ? 0 : side > 0 ? icon.func_94212_f() : icon.func_94209_e(), icon == null ? 0 : k < 2 ? icon.func_94210_h() : icon.func_94206_g());
        }
        tes.func_78381_a();
    }

    /**
     * Pops in the reverse order of begin's pushes, restoring the translation and all GL state.
     */
    public static void end() {
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }
}
