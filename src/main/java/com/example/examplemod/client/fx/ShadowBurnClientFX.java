package com.example.examplemod.client.fx;

import com.example.examplemod.client.ItemBeamRenderer;
import com.example.examplemod.client.ShadowFireStitch;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

/**
 * The client side of the shadow burn: dark flames drawn on each burning entity and smoke rising off
 * it (one instance on both buses), and the black-flame spray of a burn's caster.
 */
@SideOnly(Side.CLIENT)
public class ShadowBurnClientFX {
    // Entity id → client world tick the burn ends.
    private static final Map<Integer, Long> BURNING = new HashMap<Integer, Long>();

    public static void burn(int entityId, int ticks) {
        World w = Minecraft.func_71410_x().field_71441_e;
        if (w != null) BURNING.put(entityId, w.func_82737_E() + ticks);
    }

    public static void spray(double[] l) {
        World w = Minecraft.func_71410_x().field_71441_e;
        for (int i = 0; w != null && i <= 12; i++) {
            double t = i / 12.0D;
            w.func_72869_a(i % 2 == 0 ? "largesmoke" : "witchMagic", l[0] + (l[3] - l[0]) * t, l[1] + (l[4] - l[1]) * t, l[2] + (l[5] - l[2]) * t, 0.0D, 0.02D, 0.0D);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        World w = Minecraft.func_71410_x().field_71441_e;
        if (event.phase != TickEvent.Phase.END || w == null) return;
        for (Iterator<Map.Entry<Integer, Long>> it = BURNING.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Long> en = it.next();
            Entity e = w.func_73045_a(en.getKey());
            if (e == null || e.field_70128_L || en.getValue() < w.func_82737_E()) it.remove();
            else w.func_72869_a("largesmoke", e.field_70165_t, e.field_70163_u + w.field_73012_v.nextDouble() * e.field_70131_O, e.field_70161_v, 0.0D, 0.04D, 0.0D);
        }
    }

    /** Two crossed flame sheets round each burning entity, the frame changing every other tick. */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (BURNING.isEmpty() || mc.field_71441_e == null) return;
        IIcon icon = ShadowFireStitch.FLAMES[(int) (mc.field_71441_e.func_82737_E() / 2 % 2)];
        if (icon == null) return;
        mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);
        ItemBeamRenderer.begin(mc.field_71439_g);
        try {
            Tessellator tes = Tessellator.field_78398_a;
            for (int id : BURNING.keySet()) {
                Entity e = mc.field_71441_e.func_73045_a(id);
                if (e == null) continue;
                double r = e.field_70130_N * 0.7D, y0 = e.field_70163_u, y1 = y0 + e.field_70131_O * 1.1D;
                for (int sheet = 0; sheet < 2; sheet++) {
                    double dx = sheet == 0 ? r : 0.0D, dz = sheet == 0 ? 0.0D : r;
                    tes.func_78382_b();
                    tes.func_78369_a(0.25F, 0.05F, 0.4F, 0.85F);
                    tes.func_78374_a(e.field_70165_t - dx, y0, e.field_70161_v - dz, icon.func_94209_e(), icon.func_94210_h());
                    tes.func_78374_a(e.field_70165_t + dx, y0, e.field_70161_v + dz, icon.func_94212_f(), icon.func_94210_h());
                    tes.func_78374_a(e.field_70165_t + dx, y1, e.field_70161_v + dz, icon.func_94212_f(), icon.func_94206_g());
                    tes.func_78374_a(e.field_70165_t - dx, y1, e.field_70161_v - dz, icon.func_94209_e(), icon.func_94206_g());
                    tes.func_78381_a();
                }
            }
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }
}
