/*
 * Keeps a map from entity id to the tick its shadow burn ends, and draws two crossed flame sheets
 * on each listed entity through ItemBeamRenderer's begin, sheet and end. Entries are dropped when
 * their entity is gone, dead or past its end tick. spray scatters particles along a line and keeps
 * no state.
 */
package com.example.examplemod.client.fx;

import com.example.examplemod.client.ItemBeamRenderer;
import com.example.examplemod.client.ShadowFireStitch;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/** Dark flames on burning entities, and a burn caster's black-flame spray. */
@SideOnly(Side.CLIENT)
public class ShadowBurnClientFX {
    // Entity id → client world tick the burn ends.
    private static final Map<Integer, Long> BURNING = new HashMap<Integer, Long>();

    /**
     * A later burn on the same entity replaces its end tick rather than adding to it. The client
     * world must exist.
     */
    public static void burn(int entityId, int ticks) {
        BURNING.put(entityId, Minecraft.func_71410_x().field_71441_e.func_82737_E() + ticks);
    }

    public static void spray(double[] line) {
        for (int i = 0; i <= 12; i++) {
            // t runs from 0 to 1 in twelfths, so the 13 points span both ends of the line,
            // alternating smoke and witch particles.
            double t = i / 12.0D;
            Minecraft.func_71410_x().field_71441_e.func_72869_a(i % 2 == 0 ? "largesmoke" : "witchMagic",
                    line[0] + (line[3] - line[0]) * t, line[1] + (line[4] - line[1]) * t, line[2] + (line[5] - line[2]) * t, 0.0D, 0.02D, 0.0D);
        }
    }

    /** Two crossed flame sheets on each, the frame changing every other tick. */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (BURNING.isEmpty()) return;
        // World tick divided by 2, mod 2, picks the frame: ticks 0 and 1 show frame 0, ticks 2 and
        // 3 show frame 1.
        IIcon icon = ShadowFireStitch.FLAMES[(int) (mc.field_71441_e.func_82737_E() / 2 % 2)];
        // The frames live on the block atlas, so that atlas is bound before drawing; texturing and
        // normal alpha blending stay as begin leaves them.
        mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
        ItemBeamRenderer.begin();
        try {
            for (Iterator<Map.Entry<Integer, Long>> it = BURNING.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, Long> en = it.next();
                Entity e = mc.field_71441_e.func_73045_a(en.getKey());
                // A burn is kept through its end tick itself, since removal needs that tick to be
                // strictly past.
                if (e == null || e.field_70128_L || en.getValue() < mc.field_71441_e.func_82737_E()) {
                    it.remove();
                    continue;
                }
                // Flame half-width is 0.7 of the entity's width.
                double w = e.field_70130_N * 0.7D;
                for (int i = 0; i < 2; i++) {
                    // Each sheet runs from the feet to 1.1 times the entity's height. The first
                    // spreads along z and the second along x, so they cross.
                    ItemBeamRenderer.sheet(new double[] {e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70165_t, e.field_70163_u + e.field_70131_O * 1.1D, e.field_70161_v},
                            i * w, 0.0D, w - i * w, 0xD9401A66, icon);
                }
            }
        } finally {
            // end runs in finally, so GL state is restored even if drawing throws.
            ItemBeamRenderer.end();
        }
    }
}
