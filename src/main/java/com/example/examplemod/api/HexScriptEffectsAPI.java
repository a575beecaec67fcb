/*
 * Forwards script calls to the NPC skill, dragon fist, grapple, black coffin and orb effect APIs,
 * grouped under the section markers. Each method passes its arguments straight through. The only
 * added values are the carry-player flags on the dragon fist methods and the fixed numbers in
 * playerBlackCoffin. The npc slash methods reach HexNpcSkillAPI's defaults and clamping. burn,
 * voidPush and voidPull call HexOrbEffectsAPI directly, the same methods HexNpcSkillAPI's own
 * wrappers call.
 */
package com.example.examplemod.api;

import com.example.examplemod.entity.EntityHexDragon;

/**
 * Facade that forwards script calls to the individual effect APIs.
 */
public final class HexScriptEffectsAPI {
    /**
     * Holds only static forwarding methods, so no instances are made.
     */
    private HexScriptEffectsAPI() {}

    // ===== NPC combat =====
    public static boolean npcSwordSlash(Object caster, float damage, double range, double width, int hakiMode) {
        // Zero or negative damage, range or width pick up HexNpcSkillAPI's sword defaults, and
        // hakiMode is clamped there.
        return HexNpcSkillAPI.swordSlash(caster, damage, range, width, hakiMode);
    }

    public static boolean npcScytheSlash(Object caster, float damage, double range, double width, int hakiMode, boolean hakai) {
        return HexNpcSkillAPI.scytheSlash(caster, damage, range, width, hakiMode, hakai);
    }

    public static int npcMultiSlash(Object caster, int minHits, int maxHits, float damagePerHit, double range, double width, int hakiMode, boolean scythe, boolean hakai) {
        // Returns the number of waves spawned, not the rolled hit count.
        return HexNpcSkillAPI.multiSlash(caster, minHits, maxHits, damagePerHit, range, width, hakiMode, scythe, hakai);
    }

    public static boolean npcBlackCoffinTarget(Object caster, Object target, float damage, float halfWidth, float halfDepth, float height) {
        // Timings are fixed at 11, 8, 3 and 8 inside HexNpcSkillAPI; npcBlackCoffinAt is the form
        // that lets the caller set them.
        return HexNpcSkillAPI.blackCoffinTarget(caster, target, damage, halfWidth, halfDepth, height);
    }

    public static boolean npcBlackCoffinAt(Object caster, double x, double y, double z, float damage, float halfWidth, float halfDepth, float height, int formTicks, int sealTicks, int postSealTicks, int burstTicks) {
        return HexNpcSkillAPI.blackCoffinAt(caster, x, y, z, damage, halfWidth, halfDepth, height, formTicks, sealTicks, postSealTicks, burstTicks);
    }


    // ===== Dragon Fist =====
    public static EntityHexDragon dragonFist(Object caster, Object target, String method, float damage, float strengthMultiplier) {
        // Passes false as the last argument; dragonFistCarryPlayer below is identical except that
        // it passes true. Unlike HexNpcSkillAPI.dragonFist, the result is typed as
        // EntityHexDragon.
        return HexDragonFistAPI.spawn(caster, target, method, damage, strengthMultiplier, false);
    }

    public static EntityHexDragon dragonFistCarryPlayer(Object caster, Object target, String method, float damage, float strengthMultiplier) {
        return HexDragonFistAPI.spawn(caster, target, method, damage, strengthMultiplier, true);
    }

    public static boolean armDragonRush(Object caster, float damage, float strengthMultiplier, int windowTicks) {
        // armRush and armBlast take the carry flag as their last argument, false here and true in
        // the CarryPlayer forms; armLoop below takes no such flag.
        return HexDragonFistAPI.armRush(caster, damage, strengthMultiplier, windowTicks, false);
    }

    public static boolean armDragonRushCarryPlayer(Object caster, float damage, float strengthMultiplier, int windowTicks) {
        return HexDragonFistAPI.armRush(caster, damage, strengthMultiplier, windowTicks, true);
    }

    public static boolean armDragonLoop(Object caster, float damage, float strengthMultiplier, int windowTicks) {
        return HexDragonFistAPI.armLoop(caster, damage, strengthMultiplier, windowTicks);
    }

    public static boolean armDragonBlast(Object caster, float damage, float strengthMultiplier, int windowTicks) {
        return HexDragonFistAPI.armBlast(caster, damage, strengthMultiplier, windowTicks, false);
    }

    public static boolean armDragonBlastCarryPlayer(Object caster, float damage, float strengthMultiplier, int windowTicks) {
        return HexDragonFistAPI.armBlast(caster, damage, strengthMultiplier, windowTicks, true);
    }

    public static int setDragonFistSkill(Object player, String method, int level) {
        return HexDragonFistAPI.setSkillLevel(player, method, level);
    }

    public static int getDragonFistSkill(Object player, String method) {
        return HexDragonFistAPI.getSkillLevel(player, method);
    }

    public static boolean isDragonFistOnCooldown(Object player) {
        // Of the two overloads, one passes only the player and the other also passes a method name
        // through.
        return HexDragonFistAPI.isOnCooldown(player);
    }

    public static boolean isDragonFistOnCooldown(Object player, String method) {
        return HexDragonFistAPI.isOnCooldown(player, method);
    }

    public static int getDragonFistCooldownLeft(Object player) {
        return HexDragonFistAPI.getCooldownLeft(player);
    }

    public static int getDragonFistCooldownLeft(Object player, String method) {
        return HexDragonFistAPI.getCooldownLeft(player, method);
    }

    // ===== Grapple / throw / slam =====
    public static int setGrappleSkill(Object player, String part, int level) {
        // Grapple skill levels are keyed by a part name, while dragon fist levels are keyed by a
        // method name.
        return HexGrappleAPI.setSkillLevel(player, part, level);
    }

    public static int getGrappleSkill(Object player, String part) {
        return HexGrappleAPI.getSkillLevel(player, part);
    }

    public static boolean grapple(Object caster, Object target, int durationTicks, double strengthRatio) {
        // grapple and grappleHold forward the same arguments, to start and to hold respectively.
        return HexGrappleAPI.start(caster, target, durationTicks, strengthRatio);
    }

    public static boolean grappleHold(Object caster, Object target, int durationTicks, double strengthRatio) {
        return HexGrappleAPI.hold(caster, target, durationTicks, strengthRatio);
    }

    public static boolean grappleThrow(Object caster) {
        // Throw and slam each have one form that passes only the caster and another that also
        // passes an explicit look vector.
        return HexGrappleAPI.throwCurrent(caster);
    }

    public static boolean grappleThrow(Object caster, double lookX, double lookY, double lookZ) {
        return HexGrappleAPI.throwCurrent(caster, lookX, lookY, lookZ);
    }

    public static boolean grappleSlam(Object caster) {
        return HexGrappleAPI.slam(caster);
    }

    public static boolean grappleSlam(Object caster, double lookX, double lookY, double lookZ) {
        return HexGrappleAPI.slam(caster, lookX, lookY, lookZ);
    }

    public static void endGrapple(Object living) {
        HexGrappleAPI.end(living);
    }

    // ===== Black Coffin =====
    public static boolean blackCoffin(Object caster, Object target, float damage) {
        // Unlike npcBlackCoffinTarget, this forwards only the caster, target and damage, to
        // simpleOnTarget.
        return HexBlackCoffinScriptAPI.simpleOnTarget(caster, target, damage);
    }

    public static boolean playerBlackCoffin(Object player, String mode, float damage) {
        // Only the mode string and damage come from the script; 30.0, 10, 3.2 and 9.0 are fixed
        // here.
        return HexBlackCoffinScriptAPI.playerCast(player, mode, 30.0D, 10, 3.2F, 9.0F, damage);
    }

    // ===== Orb combat effects =====
    public static void burn(Object caster, Object target, int durationTicks, float damagePerTick) {
        // Makes the same call as HexNpcSkillAPI.burn, so both facades reach the same method.
        HexOrbEffectsAPI.scriptBurn(caster, target, durationTicks, damagePerTick);
    }

    public static int voidPush(Object caster, float radius, float force, float damage) {
        return HexOrbEffectsAPI.scriptVoidPush(caster, radius, force, damage);
    }

    public static int voidPull(Object caster, double x, double y, double z, float radius, float force, float damage) {
        return HexOrbEffectsAPI.scriptVoidPull(caster, x, y, z, radius, force, damage);
    }
}
