/*
 * Dragon Fist casting for commands and scripts, with every piece of state kept in the caster's
 * entity data rather than in the class. spawn resolves caster and target, refuses a method still
 * cooling down, stores that method's next-use tick, scales damage by skill level, spawns an
 * EntityHexDragon and sends the caster's HUD the cooldown. The arm methods open a timed window in
 * the same data; the instance on the Forge bus closes it in onHurt on the caster's next direct
 * melee hit and passes the stored values to spawn against the struck entity.
 */
package com.example.examplemod.api;

import com.example.examplemod.entity.EntityHexDragon;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketDragonFistCooldownSync;
import com.example.examplemod.network.PacketDragonFistRushWindowSync;
import com.example.examplemod.server.HexCooldownReductionHelper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Dragon Fist for commands and scripts; registered on the Forge bus for the armed windows.
 */
public class HexDragonFistAPI {

    /** Index = method id, as synced to the dragon and the HUD. */
    public static final String[] METHODS = {"rush", "loop", "blast"};
    /**
     * Base cooldown ticks, indexed by method id in METHODS order, before
     * HexCooldownReductionHelper shortens them.
     */
    private static final int[] COOLDOWN_TICKS = {100, 160, 240};
    public static final int MAX_LEVEL = 10;

    /**
     * The level and next-tick prefixes get the method name appended, such as
     * "HexDragonFistNextTick_loop", so each method has its own level and cooldown; the arm keys
     * hold a single window per entity.
     */
    private static final String KEY_LEVEL = "HexDragonFistLevel_";
    public static final String KEY_NEXT_TICK = "HexDragonFistNextTick_";
    private static final String KEY_ARM_METHOD = "HexDragonFistArmMethod";
    private static final String KEY_ARM_UNTIL = "HexDragonFistArmUntil";
    private static final String KEY_ARM_DAMAGE = "HexDragonFistArmDamage";
    private static final String KEY_ARM_STRENGTH = "HexDragonFistArmStrength";
    private static final String KEY_ARM_CARRY = "HexDragonFistArmCarry";

    public static int methodId(String method) {
        // Matching ignores case, so "Rush" gives 0; a null or unknown name gives -1.
        for (int i = 0; i < METHODS.length; i++) if (METHODS[i].equalsIgnoreCase(method)) return i;
        return -1;
    }

    /**
     * Null when the caster or target does not resolve, the method is unknown, or that method is
     * still cooling down for the caster.
     */
    public static EntityHexDragon spawn(Object caster, Object target, String method, float damage, float strength, boolean carryPlayer) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        EntityLivingBase t = HexScriptEntity.living(target);
        int m = methodId(method);
        // The client-side check keeps dragons server-only, and the cooldown check covers only this
        // method, so a rush cooldown does not block a loop.
        if (c == null || t == null || c == t || m < 0 || c.field_70170_p.field_72995_K || getCooldownLeft(c, method) > 0) return null;

        long now = c.field_70170_p.func_82737_E();
        int cooldown = HexCooldownReductionHelper.applyCooldownReduction(c, COOLDOWN_TICKS[m]);
        // Stored as an absolute world tick; getCooldownLeft subtracts the current tick from it.
        c.getEntityData().func_74772_a(KEY_NEXT_TICK + METHODS[m], now + cooldown);
        // Each skill level adds 20 percent: damage 10, strength 1, level 5 gives 10 × 1 × 2.0 =
        // 20.
        float dealt = damage * strength * (1.0F + 0.2F * getSkillLevel(c, METHODS[m]));
        EntityHexDragon dragon = new EntityHexDragon(c.field_70170_p, c, t, m, dealt, carryPlayer);
        c.field_70170_p.func_72838_d(dragon);
        // Remaining and maximum are both the full cooldown, since it has just started.
        send(c, new PacketDragonFistCooldownSync(cooldown, cooldown, m));
        return dragon;
    }

    /** Only a player caster has a HUD to feed. */
    private static void send(EntityLivingBase c, IMessage message) {
        if (c instanceof EntityPlayerMP && HexFracNet.CHANNEL != null) HexFracNet.CHANNEL.sendTo(message, (EntityPlayerMP) c);
    }

    public static boolean armRush(Object caster, float damage, float strength, int windowTicks, boolean carryPlayer) {
        return arm(caster, 0, damage, strength, windowTicks, carryPlayer);
    }

    public static boolean armLoop(Object caster, float damage, float strength, int windowTicks) {
        return arm(caster, 1, damage, strength, windowTicks, false);
    }

    public static boolean armBlast(Object caster, float damage, float strength, int windowTicks, boolean carryPlayer) {
        return arm(caster, 2, damage, strength, windowTicks, carryPlayer);
    }

    /** A new arm replaces any open window, so only the last armed method fires. */
    private static boolean arm(Object caster, int m, float damage, float strength, int windowTicks, boolean carry) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        if (c == null || windowTicks <= 0) return false;
        NBTTagCompound data = c.getEntityData();
        data.func_74768_a(KEY_ARM_METHOD, m);
        // The window stays open while the world tick is below this value; a window of 1 tick
        // accepts a hit only in the tick it was armed.
        data.func_74772_a(KEY_ARM_UNTIL, c.field_70170_p.func_82737_E() + windowTicks);
        data.func_74776_a(KEY_ARM_DAMAGE, damage);
        data.func_74776_a(KEY_ARM_STRENGTH, strength);
        data.func_74757_a(KEY_ARM_CARRY, carry);
        send(c, new PacketDragonFistRushWindowSync(windowTicks, m));
        return true;
    }

    /** The caster's next melee hit inside an open window launches the armed method at the struck mob. */
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        // Only direct melee sources ("player" / "mob"): the dragon's own hit must not re-fire it.
        String type = event.source.func_76355_l();
        // && binds tighter than ||, so this returns when the type is neither melee kind or when
        // the attacker is not living.
        if (!"player".equals(type) && !"mob".equals(type) || !(event.source.func_76346_g() instanceof EntityLivingBase)) return;
        EntityLivingBase c = (EntityLivingBase) event.source.func_76346_g();
        NBTTagCompound data = c.getEntityData();
        // An entity never armed reads 0 here, so it always returns.
        if (data.func_74763_f(KEY_ARM_UNTIL) <= c.field_70170_p.func_82737_E()) return;
        // The key is removed before spawn runs, so the hit uses up the window even when spawn
        // refuses it for cooldown; the zero-tick packet clears the window on the HUD.
        data.func_82580_o(KEY_ARM_UNTIL);
        send(c, new PacketDragonFistRushWindowSync(0, 0));
        // The stored id comes only from arm, which writes 0, 1 or 2, so it indexes METHODS.
        spawn(c, event.entityLiving, METHODS[data.func_74762_e(KEY_ARM_METHOD)], data.func_74760_g(KEY_ARM_DAMAGE),
                data.func_74760_g(KEY_ARM_STRENGTH), data.func_74767_n(KEY_ARM_CARRY));
    }

    /** Clamped to 0..MAX_LEVEL; gives -1 for an unknown caster or method. */
    public static int setSkillLevel(Object player, String method, int level) {
        EntityLivingBase p = HexScriptEntity.living(player);
        int m = methodId(method);
        if (p == null || m < 0) return -1;
        // Level 15 is stored as 10 and -3 as 0.
        level = Math.max(0, Math.min(MAX_LEVEL, level));
        p.getEntityData().func_74768_a(KEY_LEVEL + METHODS[m], level);
        return level;
    }

    public static int getSkillLevel(Object player, String method) {
        EntityLivingBase p = HexScriptEntity.living(player);
        int m = methodId(method);
        // An unset level reads 0, which leaves the damage multiplier in spawn at 1.0.
        return p == null || m < 0 ? 0 : p.getEntityData().func_74762_e(KEY_LEVEL + METHODS[m]);
    }

    public static boolean isOnCooldown(Object player) {
        return getCooldownLeft(player) > 0;
    }

    public static boolean isOnCooldown(Object player, String method) {
        return getCooldownLeft(player, method) > 0;
    }

    /** The longest time left over all methods. */
    public static int getCooldownLeft(Object player) {
        int left = 0;
        for (String m : METHODS) left = Math.max(left, getCooldownLeft(player, m));
        return left;
    }

    public static int getCooldownLeft(Object player, String method) {
        EntityLivingBase p = HexScriptEntity.living(player);
        int m = methodId(method);
        if (p == null || m < 0) return 0;
        // A missing key reads 0, so the difference is negative and this reports no cooldown.
        long left = p.getEntityData().func_74763_f(KEY_NEXT_TICK + METHODS[m]) - p.field_70170_p.func_82737_E();
        return left > 0 ? (int) left : 0;
    }
}
