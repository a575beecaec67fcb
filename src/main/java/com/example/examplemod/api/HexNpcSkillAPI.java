/*
 * Spawns slash-wave entities for script callers and forwards other NPC skills. swordSlash,
 * scytheSlash and slash all go through slashWithDelay. It resolves the caster, fills in default
 * damage, range and width, and clamps the haki mode. It then aims the wave from the caster's look
 * plus yaw and pitch offsets, shifts its start point and hands it to the world. multiSlash calls
 * slashWithDelay repeatedly with fanned angles, jittered sizes and staggered delays, then plays
 * one sound. The black coffin, dragon fist, burn, AOE and void methods pass their arguments on to
 * other API classes.
 */
package com.example.examplemod.api;

import com.example.examplemod.entity.EntityHakiSlashWave;
import com.example.examplemod.haki.WeaponHakiHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public final class HexNpcSkillAPI {

    /**
     * Holds only static methods, so the constructor is private and never called here.
     */
    private HexNpcSkillAPI() {}

    /**
     * Aims a sword wave straight along the caster's look with no offsets. Zero or negative damage,
     * range or width fall back to the defaults in slashWithDelay: 10 damage, 7 range and 2 width.
     */
    public static boolean swordSlash(Object caster, float damage, double range, double width, int hakiMode) {
        return slash(caster, damage, range, width, hakiMode, false, false, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Works like swordSlash but uses the scythe type, whose defaults are range 8.5 and width 3,
     * and passes the hakai flag through.
     */
    public static boolean scytheSlash(Object caster, float damage, double range, double width, int hakiMode, boolean hakai) {
        return slash(caster, damage, range, width, hakiMode, true, hakai, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    public static boolean slash(Object casterObj, float damage, double range, double width, int hakiMode, boolean scythe, boolean hakai, double yawOffset, double pitchOffset, double forwardOffset, double sideOffset, double upOffset) {
        return slashWithDelay(casterObj, damage, range, width, hakiMode, scythe, hakai, yawOffset, pitchOffset, forwardOffset, sideOffset, upOffset, 0, false);
    }

    /**
     * Returns false without spawning when the caster does not resolve to a living entity, has no
     * field_70170_p, or has field_72995_K or field_70128_L set. Otherwise it returns the result of
     * func_72838_d. The public slash passes delay 0 and multiHitWave false.
     */
    private static boolean slashWithDelay(Object casterObj, float damage, double range, double width, int hakiMode, boolean scythe, boolean hakai, double yawOffset, double pitchOffset, double forwardOffset, double sideOffset, double upOffset, int activationDelayTicks, boolean multiHitWave) {
        EntityLivingBase caster = HexScriptEntity.living(casterObj);
        if (caster == null || caster.field_70170_p == null || caster.field_70170_p.field_72995_K || caster.field_70128_L) return false;
        float dmg = damage > 0.0F ? damage : 10.0F;
        double r = range > 0.0D ? range : (scythe ? 8.5D : 7.0D);
        double w = width > 0.0D ? width : (scythe ? 3.0D : 2.0D);
        int mode = clampHakiMode(hakiMode);
        EntityHakiSlashWave wave = new EntityHakiSlashWave(caster.field_70170_p, caster, scythe ? EntityHakiSlashWave.TYPE_SCYTHE : EntityHakiSlashWave.TYPE_SWORD, mode, dmg, r, w, 0, hakai);
        // Direction uses the look plus the offsets, while the start point below is shifted along
        // the unrotated look. A fanned wave therefore starts beside the caster but travels at its
        // own angle.
        setWaveDirectionFromLook(caster, wave, yawOffset, pitchOffset);
        offsetWaveFromLook(caster, wave, forwardOffset, sideOffset, upOffset);
        wave.setActivationDelayTicks(activationDelayTicks);
        wave.setMultiHitWave(multiHitWave);
        // Every setting, including the delay and the multi-hit flag, is applied before
        // syncToClients and before the spawn call.
        wave.syncToClients();
        return caster.field_70170_p.func_72838_d(wave);
    }

    /**
     * Returns how many waves the world accepted, which can be fewer than the rolled hit count.
     * Returns 0 when the caster check fails.
     */
    public static int multiSlash(Object casterObj, int minHits, int maxHits, float damagePerHit, double range, double width, int hakiMode, boolean scythe, boolean hakai) {
        EntityLivingBase caster = HexScriptEntity.living(casterObj);
        if (caster == null || caster.field_70170_p == null || caster.field_70170_p.field_72995_K || caster.field_70128_L) return 0;

        // Non-positive bounds default to 3 and 9. Both are capped at 16, and max is raised to at
        // least min.
        int min = minHits > 0 ? minHits : 3;
        int max = maxHits > 0 ? maxHits : 9;
        if (min < 1) min = 1;
        if (min > 16) min = 16;
        if (max < min) max = min;
        if (max > 16) max = 16;
        World world = caster.field_70170_p;
        // Rolls uniformly in [min, max]. With the defaults 3 and 9 this is 3 + nextInt(7), so 3 to
        // 9 waves. With minHits 20 and maxHits 5, both bounds end at 16 and exactly 16 waves
        // spawn.
        int hits = min + world.field_73012_v.nextInt((max - min) + 1);

        float dmg = damagePerHit > 0.0F ? damagePerHit : 8.0F;
        double r = range > 0.0D ? range : (scythe ? 8.5D : 7.0D);
        double w = width > 0.0D ? width : (scythe ? 3.0D : 2.0D);
        int mode = clampHakiMode(hakiMode);
        int spawned = 0;
        for (int i = 0; i < hits; i++) {
            // fan spreads the waves evenly from -1 to 1. For 5 hits, i = 0..4 gives center -2..2
            // and fan -1, -0.5, 0, 0.5, 1, so the sword yaw offsets are -17, -8.5, 0, 8.5 and 17
            // degrees. A single hit gets fan 0, which avoids dividing by zero.
            double center = i - ((hits - 1) * 0.5D);
            double fan = hits <= 1 ? 0.0D : center / ((hits - 1) * 0.5D);
            double yaw = fan * (scythe ? 22.0D : 17.0D);
            // Pitch gets up to ±4 degrees of random spread plus a ±2.6 sine wobble per index.
            // forward cycles through 0.35, 0.47 and 0.59 via i % 3.
            double pitch = ((world.field_73012_v.nextDouble() - 0.5D) * 8.0D) + (Math.sin(i * 1.618D) * 2.6D);
            double side = fan * (scythe ? 0.85D : 0.58D);
            double up = Math.cos(i * 1.27D) * (scythe ? 0.34D : 0.24D);
            double forward = 0.35D + ((i % 3) * 0.12D);

            // Each wave's damage is scaled by 0.92 to 1.08, its range by 0.90 to 1.06 and its
            // width by 0.88 to 1.04.
            float thisDamage = dmg * (0.92F + (world.field_73012_v.nextFloat() * 0.16F));
            // An activation delay of i * 3 staggers the waves 3 ticks apart (0, 3, 6, ...), and
            // each one is flagged as a multi-hit wave.
            boolean ok = slashWithDelay(caster,
                    thisDamage,
                    r * (0.90D + world.field_73012_v.nextDouble() * 0.16D),
                    w * (0.88D + world.field_73012_v.nextDouble() * 0.16D),
                    mode,
                    scythe,
                    hakai,
                    yaw,
                    pitch,
                    forward,
                    side,
                    up,
                    i * 3,
                    true);
            if (ok) spawned++;
        }

        // The sound key depends on whether the clamped mode is above MODE_OFF. Any Throwable from
        // this call is swallowed, so the spawned count is still returned.
        try {
            world.func_72908_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                    mode > WeaponHakiHelper.MODE_OFF ? "hexcolortext:haki.sweep" : "random.bow",
                    scythe ? 0.95F : 0.82F,
                    scythe ? 0.60F : 0.82F);
        } catch (Throwable ignored) {}
        return spawned;
    }

    public static boolean blackCoffinTarget(Object caster, Object target, float damage, float halfWidth, float halfDepth, float height) {
        EntityLivingBase t = HexScriptEntity.living(target);
        if (t == null) return false;
        // Uses the target's current position and fixed timings 11, 8, 3 and 8, in the order
        // blackCoffinAt names formTicks, sealTicks, postSealTicks and burstTicks. Returns false
        // when the target does not resolve to a living entity.
        return HexBlackCoffinScriptAPI.simpleAt(caster, t.field_70165_t, t.field_70163_u, t.field_70161_v, halfWidth, halfDepth, height, damage, 11, 8, 3, 8);
    }

    public static boolean blackCoffinAt(Object caster, double x, double y, double z, float damage, float halfWidth, float halfDepth, float height, int formTicks, int sealTicks, int postSealTicks, int burstTicks) {
        return HexBlackCoffinScriptAPI.simpleAt(caster, x, y, z, halfWidth, halfDepth, height, damage, formTicks, sealTicks, postSealTicks, burstTicks);
    }

    public static Object dragonFist(Object caster, Object target, String method, float damage, float strengthMultiplier) {
        // Passes false as the last spawn argument; the facade's dragonFistCarryPlayer is the
        // variant that passes true.
        return HexDragonFistAPI.spawn(caster, target, method, damage, strengthMultiplier, false);
    }

    public static void burn(Object caster, Object target, int durationTicks, float damagePerTick) {
        HexOrbEffectsAPI.scriptBurn(caster, target, durationTicks, damagePerTick);
    }

    public static int aoeDamage(Object caster, double x, double y, double z, float radius, float damage) {
        return HexOrbEffectsAPI.scriptAoeDamage(caster, x, y, z, radius, damage);
    }

    public static int voidPush(Object caster, float radius, float force, float damage) {
        return HexOrbEffectsAPI.scriptVoidPush(caster, radius, force, damage);
    }

    public static int voidPull(Object caster, double x, double y, double z, float radius, float force, float damage) {
        return HexOrbEffectsAPI.scriptVoidPull(caster, x, y, z, radius, force, damage);
    }

    /**
     * Keeps the mode within MODE_OFF..MODE_MAX, so out-of-range script values still build a wave.
     */
    private static int clampHakiMode(int mode) {
        if (mode < WeaponHakiHelper.MODE_OFF) return WeaponHakiHelper.MODE_OFF;
        if (mode > WeaponHakiHelper.MODE_MAX) return WeaponHakiHelper.MODE_MAX;
        return mode;
    }

    /**
     * Converts degrees into a unit vector. Yaw 0 and pitch 0 give (0, 0, 1), yaw 90 gives (-1, 0,
     * 0), and a negative pitch gives a positive dy.
     */
    private static void setWaveDirectionFromLook(EntityLivingBase caster, EntityHakiSlashWave wave, double yawOffset, double pitchOffset) {
        if (caster == null || wave == null) return;
        double yaw = Math.toRadians(caster.field_70177_z + yawOffset);
        double pitch = Math.toRadians(clampPitch(caster.field_70125_A + pitchOffset));
        double pitchCos = Math.cos(pitch);
        double dx = -Math.sin(yaw) * pitchCos;
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * pitchCos;
        wave.setDirection(dx, dy, dz);
    }

    private static void offsetWaveFromLook(EntityLivingBase caster, EntityHakiSlashWave wave, double forwardOffset, double sideOffset, double upOffset) {
        if (caster == null || wave == null) return;
        // Uses the caster's own yaw and pitch, ignoring the yaw and pitch offsets. The side vector
        // (cos yaw, 0, sin yaw) is horizontal and perpendicular to forward: at yaw 0, forward is
        // (0, 0, 1) and side is (1, 0, 0). upOffset is added straight to y.
        double yaw = Math.toRadians(caster.field_70177_z);
        double pitch = Math.toRadians(clampPitch(caster.field_70125_A));
        double pitchCos = Math.cos(pitch);
        double fx = -Math.sin(yaw) * pitchCos;
        double fy = -Math.sin(pitch);
        double fz = Math.cos(yaw) * pitchCos;
        double rx = Math.cos(yaw);
        double rz = Math.sin(yaw);
        // The shift is added to the wave's current position, so it builds on wherever the
        // constructor placed the wave.
        wave.func_70107_b(
                wave.field_70165_t + fx * forwardOffset + rx * sideOffset,
                wave.field_70163_u + fy * forwardOffset + upOffset,
                wave.field_70161_v + fz * forwardOffset + rz * sideOffset);
    }

    /**
     * Limits pitch to ±89 degrees so cos(pitch) stays above zero and the horizontal part of the
     * look vector never collapses or flips.
     */
    private static double clampPitch(double pitch) {
        if (pitch < -89.0D) return -89.0D;
        if (pitch > 89.0D) return 89.0D;
        return pitch;
    }
}
