package com.example.examplemod.server;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

/**
 * Step 1 of the haki damage chain: the other mod's own body-damage call, found by reflection so
 * that this mod runs without it. Where it is absent nothing happens, and the chain goes on to the
 * body NBT and vanilla paths.
 */
public class HexDBCBridgeDamageApplier {
    private static final Method BODY_DAMAGE = find();

    public void deal(EntityPlayer player, EntityLivingBase target, float amount, DamageSource source) {
        // Only players carry the other mod's body; mobs keep vanilla health.
        if (BODY_DAMAGE == null || !(target instanceof EntityPlayer) || amount <= 0.0F) return;
        try {
            BODY_DAMAGE.invoke(null, target, Integer.valueOf(Math.round(amount)), source);
        } catch (Throwable ignored) {
            // A failing call leaves the body unchanged, so the chain tries its next path.
        }
    }

    private static Method find() {
        try {
            return Class.forName("JinRyuu.JRMCore.JRMCoreH").getMethod("jrmcDam", Entity.class, int.class, DamageSource.class);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
