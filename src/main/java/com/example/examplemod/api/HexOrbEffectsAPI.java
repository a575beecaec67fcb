package com.example.examplemod.api;

import com.example.examplemod.item.ItemGemIcons;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketBlackflameSprayFX;
import com.example.examplemod.network.PacketShadowBurnSync;
import com.example.examplemod.network.PacketSolarBeamFX;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/** Orb powers for scripts and socketed orbs; the instance is the server tick (CommonProxy) that burns. */
public class HexOrbEffectsAPI {

    /** The orb kinds with a power (see PacketFracturedAction), and their base cooldowns. */
    public static final String[] KINDS = {"HEX_LIGHT_RANDOM", "CHAOTIC_RANDOM", "VOID_RANDOM", "DARKFIRE_PILL_RANDOM",
            "SWIRLY_RANDOM", "PERFECT_CORE_RANDOM", "FIRE_PILL_RANDOM"};
    public static final int[] COOLDOWNS = {100, 160, 200, 140, 120, 300, 80};
    /** On the weapon: the selected socket; the next-use tick per kind. */
    public static final String TAG_SELECTED = "HexOrbSelected", TAG_COOLDOWNS = "HexOrbCooldowns";

    private static final class Burn {
        EntityLivingBase caster;
        float damage;
        long next, until, told;
    }

    private static final Map<EntityLivingBase, Burn> BURNS = new HashMap<EntityLivingBase, Burn>();

    /**
     * The target takes damagePerTick once a second for ticks; a null caster (the shadow fire block)
     * burns with no attacker. The fire renews its burn every tick, so a renewal only moves the end.
     */
    public static void scriptBurn(Object caster, Object target, int ticks, float damagePerTick) {
        EntityLivingBase c = HexScriptEntity.living(caster), t = HexScriptEntity.living(target);
        if (t == null || t == c || ticks <= 0 || t.field_70170_p.field_72995_K) return;
        long now = t.field_70170_p.func_82737_E();
        Burn b = BURNS.get(t);
        if (b == null) {
            BURNS.put(t, b = new Burn());
            b.next = now + 20;
        }
        b.caster = c;
        b.damage = damagePerTick;
        // Clients hear of it only when the end moves by a second or more, not on every renewal.
        if (now + ticks - b.told >= 20) {
            send(t, new PacketShadowBurnSync(t.func_145782_y(), ticks));
            b.told = now + ticks;
        }
        b.until = Math.max(b.until, now + ticks);
        if (c != null) send(c, new PacketBlackflameSprayFX(eyes(c), Vec3.func_72443_a(t.field_70165_t, t.field_70163_u + 1.0D, t.field_70161_v)));
    }

    public static int scriptAoeDamage(Object caster, double x, double y, double z, float radius, float damage) {
        return hit(HexScriptEntity.living(caster), x, y, z, radius, 0.0F, damage);
    }

    public static int scriptVoidPush(Object caster, float radius, float force, float damage) {
        EntityLivingBase c = HexScriptEntity.living(caster);
        return c == null ? 0 : hit(c, c.field_70165_t, c.field_70163_u, c.field_70161_v, radius, force, damage);
    }

    public static int scriptVoidPull(Object caster, double x, double y, double z, float radius, float force, float damage) {
        return hit(HexScriptEntity.living(caster), x, y, z, radius, -force, damage);
    }

    /** A positive force pushes away from the point. */
    private static int hit(EntityLivingBase c, double x, double y, double z, float r, float force, float damage) {
        if (c == null || c.field_70170_p.field_72995_K) return 0;
        int n = 0;
        for (Object o : c.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y + r, z + r))) {
            EntityLivingBase e = (EntityLivingBase) o;
            double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z, d = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (e == c || e.field_70128_L || d > r) continue;
            n++;
            if (damage > 0.0F) e.func_70097_a(source(c, "hexOrb"), damage);
            // After the damage, whose knockback would undo it. A pull slides about 2.5 times its
            // speed, so it is slowed near the point rather than overshooting it.
            double v = (force < 0.0F ? -Math.min(-force, d * 0.4D) : force) / Math.max(d, 1.0E-3D);
            e.field_70159_w += dx * v;
            e.field_70181_x += dy * v;
            e.field_70179_y += dz * v;
            e.field_70133_I = true;
        }
        return n;
    }

    /** Along the look to the first block, hurting the first three in line. */
    public static int solarBeam(EntityLivingBase c, double range, float damage) {
        Vec3 from = eyes(c), to = lookEnd(c, range);
        TreeMap<Double, EntityLivingBase> inLine = new TreeMap<Double, EntityLivingBase>();
        for (Object o : c.field_70170_p.func_72839_b(c, c.field_70121_D.func_72321_a(to.field_72450_a - from.field_72450_a,
                to.field_72448_b - from.field_72448_b, to.field_72449_c - from.field_72449_c).func_72314_b(1.0D, 1.0D, 1.0D))) {
            MovingObjectPosition m = o instanceof EntityLivingBase ? ((EntityLivingBase) o).field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D).func_72327_a(from, to) : null;
            if (m != null) inLine.put(from.func_72438_d(m.field_72307_f), (EntityLivingBase) o);
        }
        int n = 0;
        for (EntityLivingBase e : inLine.values()) {
            if (n == 3) break;
            n++;
            e.func_70097_a(source(c, "hexSolarBeam"), damage);
        }
        send(c, new PacketSolarBeamFX(from, to));
        return n;
    }

    /** The living entity looked at, else the first block, else the end of the range. */
    public static Vec3 lookPoint(EntityLivingBase c, double range) {
        EntityLivingBase t = HexScriptEntity.lookTarget(c, range);
        return t != null ? Vec3.func_72443_a(t.field_70165_t, t.field_70163_u, t.field_70161_v) : lookEnd(c, range);
    }

    private static Vec3 lookEnd(EntityLivingBase c, double range) {
        Vec3 from = eyes(c), look = c.func_70040_Z();
        Vec3 to = from.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        MovingObjectPosition block = c.field_70170_p.func_72933_a(from, to);
        return block != null ? block.field_72307_f : to;
    }

    /** -1 with no socket filled. */
    public static int selected(ItemStack weapon) {
        int filled = HexSocketAPI.getSocketsFilled(weapon);
        return filled == 0 ? -1 : Math.min(weapon.func_77978_p().func_74762_e(TAG_SELECTED), filled - 1);
    }

    /** -1 for an empty socket or an orb without a power. */
    public static int kindAt(ItemStack weapon, int socket) {
        ItemStack gem = HexSocketAPI.getGemAt(weapon, socket);
        return gem == null ? -1 : Arrays.asList(KINDS).indexOf(ItemGemIcons.profile(gem));
    }

    public static long cooldownLeft(ItemStack weapon, int kind, long now) {
        return Math.max(0L, weapon.func_77978_p().func_74775_l(TAG_COOLDOWNS).func_74763_f(KINDS[kind]) - now);
    }

    private static Vec3 eyes(EntityLivingBase c) {
        return Vec3.func_72443_a(c.field_70165_t, c.field_70163_u + c.func_70047_e(), c.field_70161_v);
    }

    /** Never "player" or "mob": those count as melee hits (the Dragon Fist window fires on them). */
    private static DamageSource source(EntityLivingBase c, String type) {
        return c == null ? new DamageSource(type) : new EntityDamageSource(type, c);
    }

    private static void send(EntityLivingBase at, IMessage message) {
        HexFracNet.CHANNEL.sendToAllAround(message, new NetworkRegistry.TargetPoint(at.field_71093_bK, at.field_70165_t, at.field_70163_u, at.field_70161_v, 64.0D));
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (Iterator<Map.Entry<EntityLivingBase, Burn>> it = BURNS.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<EntityLivingBase, Burn> en = it.next();
            EntityLivingBase t = en.getKey();
            Burn b = en.getValue();
            long now = t.field_70170_p.func_82737_E();
            if (t.field_70128_L || now > b.until) {
                it.remove();
            } else if (now >= b.next) {
                b.next += 20;
                // Another hit's hurt frames must not swallow the burn's.
                t.field_70172_ad = 0;
                t.func_70097_a(source(b.caster, "hexShadowBurn"), b.damage);
            }
        }
    }
}
