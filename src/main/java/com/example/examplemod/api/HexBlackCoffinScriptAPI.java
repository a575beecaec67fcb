package com.example.examplemod.api;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketBlackCoffinChargeFX;
import com.example.examplemod.network.PacketBlackCoffinCooldownSync;
import com.example.examplemod.network.PacketBlackCoffinFX;
import com.example.examplemod.network.PacketBlackCoffinLevelSync;
import com.example.examplemod.network.PacketBlackCoffinScriptHud;
import com.example.examplemod.server.HexCooldownReductionHelper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Black Coffin: a box forms round a spot, seals what is inside, waits, then bursts on all inside but
 * the caster. The instance is the server tick (CommonProxy) that runs the phases.
 */
public class HexBlackCoffinScriptAPI {
    public static final String KEY_LEVEL = "HexBlackCoffinLevel";
    public static final String KEY_NEXT_TICK = "HexBlackCoffinNextTick";
    public static final int CHARGE_TICKS = 40;
    // Form, seal, post-seal and burst ticks of the command's and the players' casts.
    private static final int[] TICKS = {20, 30, 10, 10};
    // Each level takes 30 ticks off, down to 300 at level 10.
    private static final int BASE_COOLDOWN_TICKS = 600;

    private static final List<Coffin> ACTIVE = new ArrayList<Coffin>();
    // Server tick a player's key charge began; only a charge seen here may cast by key.
    private static final Map<EntityPlayerMP, Long> CHARGING = new HashMap<EntityPlayerMP, Long>();
    private static int nextId;

    private static final class Coffin {
        // Box, phase and phase ticks, as the clients get them.
        PacketBlackCoffinFX fx;
        World world;
        int dim;
        EntityLivingBase caster;
        float damage;
        // Coffin age at which form, seal, post-seal and burst end.
        int[] ends;
        boolean scriptHud;
        int age;
        final List<EntityLivingBase> held = new ArrayList<EntityLivingBase>();

        AxisAlignedBB box() {
            return AxisAlignedBB.func_72330_a(fx.x - fx.halfWidth, fx.y, fx.z - fx.halfDepth, fx.x + fx.halfWidth, fx.y + fx.height, fx.z + fx.halfDepth);
        }
    }

    public static boolean simpleAt(Object caster, double x, double y, double z, float halfWidth, float halfDepth, float height, float damage, int formTicks, int sealTicks, int postSealTicks, int burstTicks) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        if (c == null || halfWidth <= 0 || halfDepth <= 0 || height <= 0) return false;
        return start(c, c, x, y, z, halfWidth, halfDepth, height, damage, new int[] {formTicks, sealTicks, postSealTicks, burstTicks}, true);
    }

    /** Sized to the target: a block wider than it on each side, a block above its head. */
    public static boolean simpleOnTarget(Object caster, Object target, float damage) {
        EntityLivingBase t = HexScriptEntity.living(target);
        if (t == null) return false;
        float half = t.field_70130_N / 2.0F + 1.0F;
        return start(t, HexScriptEntity.living(caster), t.field_70165_t, t.field_70163_u, t.field_70161_v, half, half, t.field_70131_O + 1.0F, damage, TICKS, true);
    }

    /**
     * A player's own cast: mode "look" aims at what the player looks at within range, "self" at the
     * player's own spot. Refused below level 1, during the cooldown, or without a target.
     */
    public static boolean playerCast(Object player, String mode, double range, int level, float halfWidth, float height, float damage) {
        EntityLivingBase l = HexScriptEntity.living(player);
        if (!(l instanceof EntityPlayerMP) || l.field_70170_p.field_72995_K) return false;
        EntityPlayerMP p = (EntityPlayerMP) l;
        if (level < 1) {
            p.func_145747_a(new ChatComponentText("§7[Black Coffin] §cNot learned. §7(/blackcoffin level <n>)"));
            return false;
        }
        long now = p.field_70170_p.func_82737_E();
        NBTTagCompound data = p.getEntityData();
        int cooldown = HexCooldownReductionHelper.applyCooldownReduction(p, BASE_COOLDOWN_TICKS - 30 * Math.min(level, 10));
        long next = data.func_74763_f(KEY_NEXT_TICK);
        if (next > now) {
            syncHud(p, (int) (next - now), cooldown, level);
            p.func_145747_a(new ChatComponentText("§7[Black Coffin] §cCooldown: §f" + (next - now) / 2 / 10.0D + "s"));
            return false;
        }
        EntityLivingBase target = "self".equals(mode) ? p : "look".equals(mode) ? HexScriptEntity.lookTarget(p, range) : null;
        if (target == null) {
            p.func_145747_a(new ChatComponentText("§7[Black Coffin] §cNo target in sight."));
            return false;
        }
        data.func_74772_a(KEY_NEXT_TICK, now + cooldown);
        start(p, p, target.field_70165_t, target.field_70163_u, target.field_70161_v, halfWidth, halfWidth, height, damage, TICKS, false);
        syncHud(p, cooldown, cooldown, level);
        p.func_145747_a(new ChatComponentText("§5[Black Coffin] §7Hado #90: §dKurohitsugi§7, level " + level + "."));
        return true;
    }

    public static void startCharge(EntityPlayerMP p) {
        CHARGING.put(p, p.field_70170_p.func_82737_E());
    }

    /** The key was released: cast at the player's level, stronger the longer it charged. */
    public static void keyCast(EntityPlayerMP p, float charge) {
        Long begun = CHARGING.remove(p);
        if (begun == null) return;
        // The client's charge counts only as far as the server saw the key held.
        float seen = (p.field_70170_p.func_82737_E() - begun + 1) / (float) CHARGE_TICKS;
        charge = Math.max(0.0F, Math.min(1.0F, Math.min(charge, seen)));
        int level = p.getEntityData().func_74762_e(KEY_LEVEL);
        playerCast(p, "look", 30.0D, level, 2.0F, 4.5F, (8.0F + 2.0F * level) * (0.5F + 0.5F * charge));
    }

    private static void syncHud(EntityPlayerMP p, int rem, int max, int level) {
        HexFracNet.CHANNEL.sendTo(new PacketBlackCoffinCooldownSync(rem, max), p);
        HexFracNet.CHANNEL.sendTo(new PacketBlackCoffinLevelSync(level), p);
    }

    private static boolean start(EntityLivingBase at, EntityLivingBase caster, double x, double y, double z, float halfWidth, float halfDepth, float height, float damage, int[] ticks, boolean scriptHud) {
        if (at.field_70170_p.field_72995_K) return false;
        Coffin c = new Coffin();
        c.world = at.field_70170_p;
        c.dim = at.field_71093_bK;
        c.caster = caster;
        c.damage = damage;
        c.scriptHud = scriptHud;
        c.ends = new int[4];
        for (int i = 0, sum = 0; i < 4; i++) c.ends[i] = sum += Math.max(0, ticks[i]);
        c.fx = new PacketBlackCoffinFX(nextId++, 0, c.ends[0], x, y, z, halfWidth, halfDepth, height);
        ACTIVE.add(c);
        fx(c);
        return true;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (Coffin c : new ArrayList<Coffin>(ACTIVE)) {
            c.age++;
            // Phases of zero ticks are still entered, so a burst is never skipped.
            while (c.fx.phase < 4 && c.age >= c.ends[c.fx.phase]) enter(c, ++c.fx.phase);
            if (c.fx.phase == 1 || c.fx.phase == 2) hold(c);
        }
        for (Map.Entry<EntityPlayerMP, Long> e : new ArrayList<Map.Entry<EntityPlayerMP, Long>>(CHARGING.entrySet())) {
            EntityPlayerMP p = e.getKey();
            long held = p.field_70170_p.func_82737_E() - e.getValue();
            // A release that never came (logout) ends the charge after a while.
            if (p.field_70128_L || held > CHARGE_TICKS * 5) CHARGING.remove(p);
            else if (held % 4 == 0) HexFracNet.CHANNEL.sendToAllAround(new PacketBlackCoffinChargeFX(p.field_70165_t, p.field_70163_u, p.field_70161_v,
                    Math.min(1.0F, held / (float) CHARGE_TICKS)), new NetworkRegistry.TargetPoint(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v, 32.0D));
        }
    }

    private static void enter(Coffin c, int phase) {
        c.fx.phaseTicks = phase >= 4 ? 0 : c.ends[phase] - c.ends[phase - 1];
        fx(c);
        if (phase == 1) {
            for (Object o : c.world.func_72872_a(EntityLivingBase.class, c.box())) {
                EntityLivingBase e = (EntityLivingBase) o;
                if (e == c.caster || e.field_70128_L) continue;
                c.held.add(e);
                if (c.scriptHud && e instanceof EntityPlayerMP) {
                    HexFracNet.CHANNEL.sendTo(new PacketBlackCoffinScriptHud("§5Hado #90 §8» §dKurohitsugi §7bursts in", c.ends[2] - c.ends[0]), (EntityPlayerMP) e);
                }
            }
        } else if (phase == 3) {
            DamageSource src = c.caster instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) c.caster)
                    : c.caster != null ? DamageSource.func_76358_a(c.caster) : DamageSource.field_76377_j;
            for (Object o : c.world.func_72872_a(EntityLivingBase.class, c.box())) {
                if (o != c.caster) ((EntityLivingBase) o).func_70097_a(src, c.damage);
            }
        } else if (phase == 4) {
            ACTIVE.remove(c);
        }
    }

    /** Sealed: whoever was inside is kept inside and still. */
    private static void hold(Coffin c) {
        PacketBlackCoffinFX b = c.fx;
        for (EntityLivingBase e : c.held) {
            double w = e.field_70130_N / 2.0D;
            e.func_70107_b(clamp(e.field_70165_t, b.x - b.halfWidth + w, b.x + b.halfWidth - w),
                    clamp(e.field_70163_u, b.y, b.y + b.height - e.field_70131_O),
                    clamp(e.field_70161_v, b.z - b.halfDepth + w, b.z + b.halfDepth - w));
            e.field_70159_w = e.field_70181_x = e.field_70179_y = 0.0D;
        }
    }

    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static void fx(Coffin c) {
        HexFracNet.CHANNEL.sendToAllAround(c.fx, new NetworkRegistry.TargetPoint(c.dim, c.fx.x, c.fx.y, c.fx.z, 96.0D));
    }
}
