package com.example.examplemod.api;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketGrappleHudSync;
import com.example.examplemod.server.HexCooldownReductionHelper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;

/**
 * Server-side grapple: a caster seizes one target, which the server tick (an instance on the FML
 * bus) holds in front of it until the grip runs out; then it throws it or slams it down.
 */
public class HexGrappleAPI {

    // The client accepts a slam for 14 ticks after the release; a few more here absorb latency.
    private static final int SLAM_WINDOW = 20;
    public static final String KEY_NEXT_TICK = "HexGrappleNextTick_";

    private static final class Grip {
        EntityLivingBase target;
        double strength;
        long until;
        // A thrown target is no longer held; it only waits out the slam window.
        boolean thrown;
    }

    // Keyed by caster, which keeps it to one held target per caster.
    private static final Map<EntityLivingBase, Grip> GRIPS = new HashMap<EntityLivingBase, Grip>();

    public static int setSkillLevel(Object player, String part, int level) {
        EntityLivingBase e = HexScriptEntity.living(player);
        if (e == null || !Arrays.asList("grapple", "throw", "slam").contains(part)) return 0;
        e.getEntityData().func_74768_a("HexGrappleLevel_" + part, Math.max(0, level));
        return Math.max(0, level);
    }

    public static int getSkillLevel(Object player, String part) {
        EntityLivingBase e = HexScriptEntity.living(player);
        return e == null ? 0 : e.getEntityData().func_74762_e("HexGrappleLevel_" + part);
    }

    public static boolean start(Object caster, Object target, int ticks, double strengthRatio) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        if (c == null || onCooldown(c, "grapple") || !hold(c, target, ticks, strengthRatio)) return false;
        cooldown(c, "grapple", 60);
        return true;
    }

    /**
     * start without the cooldown, so a script can take or renew a grip whenever it likes. Each
     * "grapple" level holds half a second longer.
     */
    public static boolean hold(Object caster, Object target, int ticks, double strengthRatio) {
        EntityLivingBase c = HexScriptEntity.living(caster), t = HexScriptEntity.living(target);
        if (c == null || t == null || c == t || t.field_70128_L || c.field_70170_p != t.field_70170_p) return false;
        Grip g = new Grip();
        g.target = t;
        // Script input: a huge ratio would fling targets across the map.
        g.strength = Math.max(0.1D, Math.min(3.0D, strengthRatio));
        g.until = now(c) + Math.max(1, ticks) + 10 * getSkillLevel(c, "grapple");
        GRIPS.put(c, g);
        return true;
    }

    public static boolean throwCurrent(Object caster) {
        return throwCurrent(caster, 0, 0, 0);
    }

    /**
     * A zero look throws along the caster's own look.
     */
    public static boolean throwCurrent(Object caster, double lx, double ly, double lz) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        Grip g = c == null ? null : GRIPS.get(c);
        if (g == null || g.thrown || onCooldown(c, "throw")) return false;
        int level = getSkillLevel(c, "throw");
        Vec3 d = direction(c, lx, ly, lz);
        double v = (1.0D + 0.2D * level) * g.strength;
        g.thrown = true;
        g.until = now(c) + SLAM_WINDOW;
        launch(c, g, d.field_72450_a * v, d.field_72448_b * v + 0.3D, d.field_72449_c * v, 4 + 2 * level, "throw", 20);
        return true;
    }

    public static boolean slam(Object caster) {
        return slam(caster, 0, 0, 0);
    }

    /**
     * Slams the held target, or the one thrown within the window, down; the look only adds a
     * small push along the ground.
     */
    public static boolean slam(Object caster, double lx, double ly, double lz) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        Grip g = c == null ? null : GRIPS.get(c);
        if (g == null || onCooldown(c, "slam")) return false;
        GRIPS.remove(c);
        Vec3 d = direction(c, lx, ly, lz);
        // The throw's hit has just started the target's hurt frames, which would swallow the slam.
        g.target.field_70172_ad = 0;
        launch(c, g, d.field_72450_a * 0.3D, -1.5D, d.field_72449_c * 0.3D, 6 + 3 * getSkillLevel(c, "slam"), "slam", 40);
        return true;
    }

    /**
     * Lets go of every grip the entity is in, as caster or as target.
     */
    public static void end(Object living) {
        EntityLivingBase e = HexScriptEntity.living(living);
        for (Iterator<Map.Entry<EntityLivingBase, Grip>> it = GRIPS.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<EntityLivingBase, Grip> en = it.next();
            if (en.getKey() == e || en.getValue().target == e) it.remove();
        }
    }

    /**
     * Runs after the entities have moved, so this tick's fall is undone before anyone sees it.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (Iterator<Map.Entry<EntityLivingBase, Grip>> it = GRIPS.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<EntityLivingBase, Grip> en = it.next();
            EntityLivingBase c = en.getKey(), t = en.getValue().target;
            if (c.field_70128_L || t.field_70128_L || c.field_70170_p != t.field_70170_p || now(c) > en.getValue().until) {
                it.remove();
            } else if (!en.getValue().thrown) {
                Vec3 look = c.func_70040_Z();
                double d = 1.5D + t.field_70130_N;
                t.func_70107_b(c.field_70165_t + look.field_72450_a * d,
                        c.field_70163_u + c.func_70047_e() + look.field_72448_b * d - t.field_70131_O / 2.0F,
                        c.field_70161_v + look.field_72449_c * d);
                t.field_70159_w = t.field_70181_x = t.field_70179_y = 0.0D;
            }
        }
    }

    private static long now(EntityLivingBase e) {
        return e.field_70170_p.func_82737_E();
    }

    private static boolean onCooldown(EntityLivingBase c, String part) {
        return c.getEntityData().func_74763_f(KEY_NEXT_TICK + part) > now(c);
    }

    private static void cooldown(EntityLivingBase c, String part, int base) {
        int ticks = HexCooldownReductionHelper.applyCooldownReduction(c, base);
        c.getEntityData().func_74772_a(KEY_NEXT_TICK + part, now(c) + ticks);
        // The bar counts down to the next grab: a throw or slam cooldown that ends sooner leaves it be.
        if (c instanceof EntityPlayerMP && now(c) + ticks >= c.getEntityData().func_74763_f(KEY_NEXT_TICK + "grapple")) {
            HexFracNet.CHANNEL.sendTo(new PacketGrappleHudSync(ticks, ticks), (EntityPlayerMP) c);
        }
    }

    private static Vec3 direction(EntityLivingBase c, double x, double y, double z) {
        double len = Math.sqrt(x * x + y * y + z * z);
        return len > 1.0E-4D ? Vec3.func_72443_a(x / len, y / len, z / len) : c.func_70040_Z();
    }

    private static void launch(EntityLivingBase c, Grip g, double vx, double vy, double vz, int baseDamage, String part, int cooldown) {
        EntityLivingBase t = g.target;
        t.field_70159_w = vx;
        t.field_70181_x = vy;
        t.field_70179_y = vz;
        float damage = (float) (baseDamage * g.strength);
        t.func_70097_a(c instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) c) : DamageSource.func_76358_a(c), damage);
        if (c instanceof EntityPlayer) {
            ((EntityPlayer) c).func_145747_a(new ChatComponentText("§7[Grapple] §d" + part + " §7for §c" + damage + " §7damage."));
        }
        cooldown(c, part, cooldown);
    }
}
