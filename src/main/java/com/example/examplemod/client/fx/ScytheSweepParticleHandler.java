/*
 * Sprays an arc of magic particles in front of the client player on each tick a scythe swing
 * begins. The particles sit at a radius that grows with the scythe's evolution stage. Whether a
 * swing is new is found by comparing the swing flag with its value from the previous tick.
 */
package com.example.examplemod.client.fx;

import com.example.examplemod.item.ItemEnergyScythe;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public class ScytheSweepParticleHandler {
    /**
     * Guards register so a second call adds no second handler, which would double every arc.
     */
    private static boolean registered;
    /**
     * This is the swing flag seen on the last tick, kept on the single registered instance.
     */
    private boolean wasSwinging;

    public static void register() {
        if (registered) return;
        registered = true;
        FMLCommonHandler.instance().bus().register(new ScytheSweepParticleHandler());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || player.field_70170_p == null) return;
        // One arc when a swing starts, not one per tick of it.
        boolean start = player.field_82175_bq && !wasSwinging;
        // The saved state is updated before the held-item check, so swings with other items are
        // still tracked and the next scythe swing is seen fresh.
        wasSwinging = player.field_82175_bq;
        ItemStack held = player.func_70694_bm();
        if (!start || held == null || !(held.func_77973_b() instanceof ItemEnergyScythe)) return;

        // Stage 0 gives a radius of 1.6, and stage 2 gives 2.2.
        double radius = 1.6D + ((ItemEnergyScythe) held.func_77973_b()).getEvolutionStage() * 0.3D;
        // The arc is set 0.4 below eye height.
        double y = player.field_70163_u + player.func_70047_e() - 0.4D;
        // There are 13 points, 10 degrees apart, from 60 degrees left to 60 degrees right of the
        // facing.
        for (int i = 0; i <= 12; i++) {
            // -60..+60 degrees round the facing; forward is (-sin yaw, cos yaw).
            double yaw = Math.toRadians(player.field_70177_z - 60.0D + i * 10.0D);
            double x = player.field_70165_t - Math.sin(yaw) * radius;
            double z = player.field_70161_v + Math.cos(yaw) * radius;
            // Points 0, 3, 6, 9 and 12 use witchMagic and the rest magicCrit, all drifting slowly
            // upward.
            player.field_70170_p.func_72869_a(i % 3 == 0 ? "witchMagic" : "magicCrit", x, y, z, 0.0D, 0.02D, 0.0D);
        }
    }
}
