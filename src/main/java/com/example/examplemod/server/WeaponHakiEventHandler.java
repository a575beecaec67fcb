/*
 * Turns a player's melee hit into a haki-coated hit on the server: the hurt event is scaled by the
 * held weapon's mode, a bonus is dealt, and a sweep strikes living entities in a strip ahead of
 * the player. onLivingHurt and applyWeaponHitHaki are the two entry points, and both feed
 * applyGuaranteedHakiBonusDamage and performHakiSweep, which deal damage through
 * dealHakiDamageAllTypes. Per-player NBT tags written by markOnce stop a hit or sweep from firing
 * twice on the same target in the same tick. Two static flags stop hurt events raised by that
 * damage from being coated again. Players, and entities whose NBT holds a body key, take the bonus
 * as separate damage rather than inside the event amount.
 */
package com.example.examplemod.server;

import com.example.examplemod.haki.WeaponHakiHelper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class WeaponHakiEventHandler {

    /**
     * Shared by every call into dealHakiDamageAllTypes, where its deal call is tried before any
     * NBT or health change.
     */
    private static final HexDBCBridgeDamageApplier DBC_DAMAGE =
            new HexDBCBridgeDamageApplier();

    /**
     * Per-player entity-data keys holding the last tick and target entity id that took direct haki
     * damage; markOnce reads and rewrites them.
     */
    private static final String TAG_LAST_DIRECT_TICK =
            "HexHakiLastDirectTick";
    private static final String TAG_LAST_DIRECT_TARGET =
            "HexHakiLastDirectTarget";

    /**
     * Same pair as the direct keys but kept apart for sweeps, so a direct hit and a sweep on one
     * tick do not block each other.
     */
    private static final String TAG_LAST_SWEEP_TICK =
            "HexHakiLastSweepTick";
    private static final String TAG_LAST_SWEEP_TARGET =
            "HexHakiLastSweepTarget";

    /**
     * Name of a nested compound in the target's entity data; when present and holding a body key,
     * it is used before the root compound.
     */
    private static final String TAG_PLAYER_PERSISTED =
            "PlayerPersisted";
    private static final String TAG_JRMC_BDY = "jrmcBdy";
    private static final String TAG_JRMC_DAMAGED = "jrmcDamaged";

    /**
     * findBodyKey checks these in this order, so when several are present the first listed one is
     * edited.
     */
    private static final String[] DBC_BODY_CUR_KEYS = {
            "jrmcBdy",
            "jrmcBdyCur",
            "jrmcBdyc"
    };

    /**
     * Raised for the whole sweep loop; while true onLivingHurt returns at once, so damage to sweep
     * targets cannot start another sweep.
     */
    private static boolean applyingSweep = false;
    /**
     * Raised while bonus or sweep damage is dealt, so hurt events caused by that damage keep their
     * own amount.
     */
    private static boolean applyingHakiDamage = false;

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event == null || event.entityLiving == null || event.source == null) return;

        if (applyingSweep || applyingHakiDamage) return;

        // Avoid re-applying haki to internal/secondary sources that already represent haki damage.
        if (WeaponHakiHelper.isInternalHakiDamage(event.source)) return;

        // Anything other than a player returned from the source ends the handler with the event
        // untouched.
        Entity attacker = event.source.func_76346_g();
        if (!(attacker instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) attacker;
        ItemStack held = player.func_70694_bm();
        int mode = WeaponHakiHelper.getMode(held);
        // A mode at or below MODE_OFF, or a held stack that canApply rejects, leaves the event
        // unchanged.
        if (mode <= WeaponHakiHelper.MODE_OFF || !WeaponHakiHelper.canApply(held)) return;

        // The uncoated amount is kept because the bonus and sweep formulas take the pre-multiplier
        // value.
        float base = event.ammount;
        boolean dbcBody = looksLikeDbcBody(event.entityLiving);

        // Clamped to at least 1: base 6 with multiplier 1.5 gives 9, while base 0.2 with the same
        // multiplier gives 0.3 and is raised to 1.
        float coated = Math.max(1.0F, base * WeaponHakiHelper.getDamageMultiplier(player, mode));

        if (dbcBody) {
            // DBC body targets only get the multiplied hit here; the bonus is dealt separately below.
            event.ammount = coated;
        } else {
            // If markOnce reports this target already marked by this player this tick, the handler
            // returns with the event at its base amount and no sweep.
            if (!markOnce(player, event.entityLiving, TAG_LAST_DIRECT_TICK, TAG_LAST_DIRECT_TARGET, 0)) return;
            // Multiplied hit plus bonus, floored at 1: coated 9 plus a bonus of 2 sets the event
            // to 11.
            event.ammount = Math.max(1.0F, coated + WeaponHakiHelper.getBonusDamage(player, mode, base));
        }

        // Sounds, particles, the separate bonus and the sweep run only when field_72995_K on the
        // attacker's world is false; the amount change above happens either way.
        if (!player.field_70170_p.field_72995_K) {
            playHakiHitSound(player.field_70170_p, player, mode);
            spawnHakiHitEffects(player.field_70170_p, event.entityLiving, mode);

            // The event damage above already carries the multiplier, so only the bonus is added.
            if (dbcBody) {
                // Passing false keeps the multiplier out of this damage; markOnce inside skips it
                // if this player already marked this target this tick, for example through
                // applyWeaponHitHaki.
                applyGuaranteedHakiBonusDamage(player, event.entityLiving, base, mode, false);
            }

            // The sweep runs if either sweep term is positive; performHakiSweep checks its own
            // tags, so a primary target triggers at most one sweep per tick.
            if (WeaponHakiHelper.getSweepMultiplier(player, mode) > 0.0F
                    || WeaponHakiHelper.getSweepBonusDamage(player, mode, base) > 0.0F) {
                performHakiSweep(player, event.entityLiving, base, mode);
            }
        }
    }

    /**
     * Applies the haki bonus damage and sweep for a weapon hit reported outside the hurt event.
     */
    public static void applyWeaponHitHaki(EntityPlayer player, EntityLivingBase target, float baseDamageHint) {
        // Returns before any work when either entity or the world is missing, or field_72995_K is
        // true.
        if (player == null || target == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) return;

        ItemStack held = player.func_70694_bm();
        int mode = WeaponHakiHelper.getMode(held);
        if (mode <= WeaponHakiHelper.MODE_OFF || !WeaponHakiHelper.canApply(held)) return;

        float base = baseDamageHint;
        // Any unusable hint falls back to 1, so -3 or NaN becomes 1 and the bonus formulas get a
        // positive base.
        if (Float.isNaN(base) || Float.isInfinite(base) || base <= 0.0F) base = 1.0F;

        // true adds the multiplier delta, since no event amount was scaled on this path; hit sound
        // and particles follow only when damage was dealt.
        boolean applied = applyGuaranteedHakiBonusDamage(player, target, base, mode, true);
        if (applied) {
            playHakiHitSound(player.field_70170_p, player, mode);
            spawnHakiHitEffects(player.field_70170_p, target, mode);
        }

        // The sweep is still attempted when the bonus was blocked or zero.
        if (WeaponHakiHelper.getSweepMultiplier(player, mode) > 0.0F
                || WeaponHakiHelper.getSweepBonusDamage(player, mode, base) > 0.0F) {
            performHakiSweep(player, target, base, mode);
        }
    }

    /**
     * Adds the mode line and usage hints to tooltips of stacks canApply accepts; canSwordSlashWith
     * is checked first, so a stack passing both slash checks shows only the sword line.
     */
    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        if (event == null || event.itemStack == null || event.toolTip == null) return;
        if (!WeaponHakiHelper.canApply(event.itemStack)) return;

        int mode = WeaponHakiHelper.getMode(event.itemStack);
        event.toolTip.add("<shadow><grad #111111 #5F5F88 #FFFFFF>Haki Coating:</grad></shadow> " + WeaponHakiHelper.getStyledModeName(mode));
        event.toolTip.add("<grad #B8FFF0 #FFFFFF #A98BFF>Scales with WillPower + Mind.</grad>");
        event.toolTip.add("<grad #B8FFF0 #FFFFFF #A98BFF>Double-tap Jin 2nd Fn or hold Jin 2nd Fn + Right Ctrl to cycle Haki.</grad>");

        if (WeaponHakiHelper.canSwordSlashWith(event.itemStack)) {
            event.toolTip.add("<grad #FFFFFF #B8FFF0 #B44BFF>Hold block briefly to fire a long Haki slash wave. Haki reaches about 20 blocks.</grad>");
        } else if (WeaponHakiHelper.canScytheSlashWith(event.itemStack)) {
            event.toolTip.add("<grad #FF4FE8 #B44BFF #FFFFFF>Hold block briefly to fire a heavier reaping slash. Haki greatly increases damage.</grad>");
        }
    }

    /**
     * Deals the bonus as separate damage and reports whether it was dealt; with directTagged true
     * it also adds what the mode multiplier would have added to eventDamage.
     */
    private static boolean applyGuaranteedHakiBonusDamage(EntityPlayer player, EntityLivingBase target,
                                                       float eventDamage, int mode, boolean directTagged) {
        if (player == null || target == null || mode <= WeaponHakiHelper.MODE_OFF) return false;

        // Shares the direct tags with onLivingHurt, so in one tick only the first of the two to
        // mark a target deals its bonus.
        if (!markOnce(player, target, TAG_LAST_DIRECT_TICK, TAG_LAST_DIRECT_TARGET, 0)) return false;

        float bonus = WeaponHakiHelper.getBonusDamage(player, mode, eventDamage);

        // Optionally add the extra damage the mode multiplier would have contributed.
        if (directTagged) {
            // Only the part of the multiplier above 1 is added: eventDamage 4 with multiplier 1.5
            // adds 2, and a multiplier below 1 adds nothing.
            float multDelta = eventDamage * Math.max(0.0F, WeaponHakiHelper.getDamageMultiplier(player, mode) - 1.0F);
            bonus += multDelta;
        }

        // A total of zero or less deals nothing and returns false, so applyWeaponHitHaki plays no
        // hit effects.
        if (bonus <= 0.0F) return false;

        // Cleared in finally so an exception while dealing damage cannot leave onLivingHurt
        // switched off.
        applyingHakiDamage = true;
        try {
            dealHakiDamageAllTypes(player, target, bonus, "hexhaki");
        } finally {
            applyingHakiDamage = false;
        }
        return true;
    }

    /**
     * Damages living entities in a widening strip ahead of the player, apart from the primary
     * target, then pushes each one and shows effects.
     */
    private static void performHakiSweep(EntityPlayer player, EntityLivingBase primaryTarget, float primaryDamage, int mode) {
        if (player == null || primaryTarget == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) return;
        if (!markOnce(player, primaryTarget, TAG_LAST_SWEEP_TICK, TAG_LAST_SWEEP_TARGET, 0)) return;

        World world = player.field_70170_p;
        double range = WeaponHakiHelper.getSweepRange(player, mode);
        if (range <= 0.0D) return;

        // Yaw becomes two horizontal unit vectors: (fx, fz) forward and (sx, sz) sideways, at
        // right angles, so the projections below are independent. At yaw 0 forward is (0, 1) and
        // sideways is (1, 0).
        double yaw = Math.toRadians(player.field_70177_z);
        double fx = -Math.sin(yaw);
        double fz = Math.cos(yaw);
        double sx = Math.cos(yaw);
        double sz = Math.sin(yaw);

        // Coarse search box, the player's box grown by range horizontally and 2.2 vertically; the
        // loop trims it to the strip.
        AxisAlignedBB box = player.field_70121_D.func_72314_b(range, 2.2D, range);
        List nearby = world.func_72872_a(EntityLivingBase.class, box);

        // One amount for every sweep target: primary damage 6, sweep multiplier 0.5 and sweep
        // bonus 1 give 4, with a floor of 1.
        float amount = Math.max(1.0F, primaryDamage * WeaponHakiHelper.getSweepMultiplier(player, mode)
                + WeaponHakiHelper.getSweepBonusDamage(player, mode, primaryDamage));
        boolean hitAny = false;

        // Both flags stay raised for the whole loop and are lowered in finally even if a target
        // throws.
        applyingSweep = true;
        applyingHakiDamage = true;
        try {
            for (Object raw : nearby) {
                if (!(raw instanceof EntityLivingBase)) continue;
                EntityLivingBase living = (EntityLivingBase) raw;
                if (living == player || living == primaryTarget || living.field_70128_L) continue;

                double dx = living.field_70165_t - player.field_70165_t;
                double dz = living.field_70161_v - player.field_70161_v;
                double forward = dx * fx + dz * fz;
                // Distance along the facing vector must lie between 0.45 and range, which drops
                // anything behind or level with the player.
                if (forward < 0.45D || forward > range) continue;

                double side = Math.abs(dx * sx + dz * sz);
                // The strip widens with distance: at forward 5 the sideways limit is 2.25 + 1.0 =
                // 3.25.
                double allowedWidth = 2.25D + (forward * 0.20D);
                if (side > allowedWidth) continue;

                // Compares the vertical midpoints of the two bodies rather than their feet.
                double yDiff = Math.abs((living.field_70163_u + living.field_70131_O * 0.5D) - (player.field_70163_u + player.field_70131_O * 0.5D));
                if (yDiff > 2.55D) continue;
                // A target failing the func_70685_l check from the player is skipped before any
                // damage.
                if (!player.func_70685_l(living)) continue;

                // hitAny tracks only damage success; the push and particles below reach every
                // target that passed the filters, even when no damage path changed it.
                if (dealHakiDamageAllTypes(player, living, amount, "hexhaki_sweep")) {
                    hitAny = true;
                }

                // Heavier modes push targets harder.
                double push = mode >= WeaponHakiHelper.MODE_CONQUEROR ? 0.46D : 0.30D;
                // Added to current motion, so the push stacks with existing velocity along the
                // forward direction, with a small upward lift.
                living.field_70159_w += fx * push;
                living.field_70179_y += fz * push;
                living.field_70181_x += mode >= WeaponHakiHelper.MODE_CONQUEROR ? 0.09D : 0.055D;
                spawnHakiHitEffects(world, living, mode);
            }
        } finally {
            applyingHakiDamage = false;
            applyingSweep = false;
        }

        // Sweep sound and arc particles appear only when at least one target took damage.
        if (hitAny) {
            playHakiSweepSound(world, player, mode);
            spawnHakiSweepEffects(world, player, mode, range, fx, fz, sx, sz);
        }
    }

    /**
     * Records this tick and target id and returns true for a new pair; returns false when the same
     * target was recorded within cooldownTicks. With 0, only the same tick blocks: a record at
     * tick 500 for entity 42 blocks another call at 500 but allows one at 501. Missing entity data
     * lets the call through unrecorded.
     */
    private static boolean markOnce(EntityPlayer player, EntityLivingBase target, String tickKey, String targetKey, int cooldownTicks) {
        if (player == null || target == null || player.field_70170_p == null) return false;

        long tick = player.field_70170_p.func_82737_E();
        NBTTagCompound data = player.getEntityData();
        if (data == null) return true;

        long lastTick = data.func_74763_f(tickKey);
        int lastTarget = data.func_74762_e(targetKey);
        // A different target id passes and overwrites the record, so alternating two targets
        // within one tick marks each again.
        if (lastTarget == target.func_145782_y() && (tick - lastTick) <= cooldownTicks) {
            return false;
        }

        data.func_74772_a(tickKey, tick);
        data.func_74768_a(targetKey, target.func_145782_y());
        return true;
    }

    /**
     * Players always count as body targets; other entities only when a body key is found in their
     * entity data.
     */
    private static boolean looksLikeDbcBody(EntityLivingBase target) {
        if (target instanceof EntityPlayer) return true;
        return findDbcBodyRef(target) != null;
    }

    /**
     * Deals haki damage through the DBC bridge, the body NBT, the vanilla hurt call or a direct health write,
     * stopping at the first path that visibly changes the target.
     */
    public static boolean dealHakiDamageAllTypes(EntityPlayer player, EntityLivingBase target, float amount, String damageType) {
        // Both the attacker's and the target's worlds must exist with field_72995_K false.
        if (player == null || target == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) return false;
        if (target.field_70170_p == null || target.field_70170_p.field_72995_K) return false;
        // NaN or infinite amounts become 1; zero or negative amounts deal nothing.
        if (Float.isNaN(amount) || Float.isInfinite(amount)) amount = 1.0F;
        if (amount <= 0.0F) return false;

        EntityDamageSource source = new EntityDamageSource(damageType, player);
        DbcBodyRef bodyRef = findDbcBodyRef(target);
        // Snapshots taken before the bridge call; a body value of -1 means none was found, and
        // damageChanged then compares health only.
        double beforeBody = getDbcBody(bodyRef);
        float beforeHealth = safeGetHealth(target);

        // 1) Bridge path.
        DBC_DAMAGE.deal(player, target, amount, source);
        // Each later path runs only if the earlier one left the target with body and health
        // unchanged.
        if (damageChanged(target, beforeBody, beforeHealth)) return true;

        // 2) Write the body value into the entity NBT directly.
        if (bodyRef != null && subtractDbcBody(bodyRef, amount)) return true;

        // 3) Vanilla hurt path.
        beforeHealth = safeGetHealth(target);
        try {
            // Health is re-read so only this call's effect counts; success needs both a true
            // return and lower health, and any exception falls through.
            if (target.func_70097_a(source, amount) && damageChanged(target, -1.0D, beforeHealth)) return true;
        } catch (Throwable ignored) {
        }

        // 4) Direct health write, never for players.
        if (target instanceof EntityPlayer) return false;

        try {
            float health = target.func_110143_aJ();
            // Only a positive value is lowered, clamped at zero: health 5 and amount 8 gives 0 and
            // returns true, while health already 0 returns false.
            if (health > 0.0F) {
                float next = health - amount;
                if (next < 0.0F) next = 0.0F;
                target.func_70606_j(next);
                return next < health;
            }
        } catch (Throwable ignored) {
            return false;
        }

        return false;
    }

    /**
     * A null target or one with field_70128_L set counts as changed; a body drop is checked only
     * when a value existed before, looking the key up again.
     */
    private static boolean damageChanged(EntityLivingBase target, double beforeBody, float beforeHealth) {
        if (target == null || target.field_70128_L) return true;
        if (beforeBody >= 0.0D) {
            double afterBody = getDbcBody(findDbcBodyRef(target));
            if (afterBody >= 0.0D && afterBody < beforeBody) return true;
        }
        float afterHealth = safeGetHealth(target);
        return afterHealth < beforeHealth;
    }

    /**
     * Returns 0 for a null target or on any exception.
     */
    private static float safeGetHealth(EntityLivingBase target) {
        if (target == null) return 0.0F;
        try { return target.func_110143_aJ(); } catch (Throwable ignored) { return 0.0F; }
    }


    /**
     * Locates a body value: store holds key, root is the entity's data, and persisted marks a
     * nested store that subtractDbcBody writes back into root.
     */
    private static final class DbcBodyRef {
        private final NBTTagCompound root;
        private final NBTTagCompound store;
        private final boolean persisted;
        private final String key;

        private DbcBodyRef(NBTTagCompound root, NBTTagCompound store, boolean persisted, String key) {
            this.root = root;
            this.store = store;
            this.persisted = persisted;
            this.key = key;
        }
    }

    /**
     * The nested compound is searched first and the root only when it is absent or holds no key;
     * missing data or any exception gives null.
     */
    private static DbcBodyRef findDbcBodyRef(EntityLivingBase target) {
        if (target == null) return null;
        try {
            NBTTagCompound root = target.getEntityData();
            if (root == null) return null;

            if (root.func_150297_b(TAG_PLAYER_PERSISTED, 10)) {
                NBTTagCompound store = root.func_74775_l(TAG_PLAYER_PERSISTED);
                String key = findBodyKey(store);
                if (key != null) return new DbcBodyRef(root, store, true, key);
            }

            String key = findBodyKey(root);
            return key == null ? null : new DbcBodyRef(root, root, false, key);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static String findBodyKey(NBTTagCompound store) {
        if (store == null) return null;
        // Keys failing the type check or throwing are skipped; null means none matched.
        for (String key : DBC_BODY_CUR_KEYS) {
            try {
                if (store.func_150297_b(key, 99)) return key;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * -1 is the no-value marker used by damageChanged and dealHakiDamageAllTypes; NaN and infinity
     * map to it too.
     */
    private static double getDbcBody(DbcBodyRef ref) {
        if (ref == null || ref.store == null || ref.key == null) return -1.0D;
        try {
            double value = ref.store.func_74769_h(ref.key);
            return (Double.isNaN(value) || Double.isInfinite(value)) ? -1.0D : value;
        } catch (Throwable ignored) {
            return -1.0D;
        }
    }

    /**
     * Lowers the body value and reports whether it dropped; a value already at 0 stays 0 and
     * returns false, so dealHakiDamageAllTypes moves on to the hurt call.
     */
    private static boolean subtractDbcBody(DbcBodyRef ref, float amount) {
        if (ref == null || ref.store == null || ref.key == null || amount <= 0.0F) return false;
        try {
            double value = ref.store.func_74769_h(ref.key);
            if (Double.isNaN(value) || Double.isInfinite(value)) return false;
            double next = value - amount;
            if (next < 0.0D) next = 0.0D;
            // Clamped into 0 to 2147000000 and stored as a float: value 100 minus amount 30 stores
            // 70.
            if (next > 2147000000.0D) next = 2147000000.0D;

            ref.store.func_74776_a(ref.key, (float) next);
            // Set whenever a value is written, even when it did not drop.
            ref.store.func_74757_a(TAG_JRMC_DAMAGED, true);
            // When an alternate key was found, the same value is mirrored into jrmcBdy so both
            // agree.
            if (!TAG_JRMC_BDY.equals(ref.key)) {
                ref.store.func_74776_a(TAG_JRMC_BDY, (float) next);
            }
            // Puts the edited nested compound back under PlayerPersisted in the root.
            if (ref.persisted && ref.root != null) {
                ref.root.func_74782_a(TAG_PLAYER_PERSISTED, ref.store);
            }
            return next < value;
        } catch (Throwable ignored) {
            return false;
        }
    }


    /**
     * Plays one of three sounds at the player; the conqueror check comes first, then ryuo, else
     * the light hit.
     */
    private static void playHakiHitSound(World world, EntityPlayer player, int mode) {
        if (world == null || player == null) return;
        // Pitch between 0.92 and 1.06 for the two lower branches; the conqueror branch rolls its
        // own 0.88 to 0.98.
        float pitch = 0.92F + world.field_73012_v.nextFloat() * 0.14F;
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "hexcolortext:haki.break", 0.70F, 0.88F + world.field_73012_v.nextFloat() * 0.10F);
        } else if (mode >= WeaponHakiHelper.MODE_RYUO) {
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "hexcolortext:haki.hit_heavy", 0.58F, pitch);
        } else {
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "hexcolortext:haki.hit_light", 0.46F, pitch);
        }
    }

    private static void playHakiSweepSound(World world, EntityPlayer player, int mode) {
        if (world == null || player == null) return;
        // Conqueror-level sweeps sound lower, 0.78 to 0.86, against 0.94 to 1.06 otherwise; volume
        // rises at ryuo level.
        float pitch = mode >= WeaponHakiHelper.MODE_CONQUEROR ? 0.78F + world.field_73012_v.nextFloat() * 0.08F : 0.94F + world.field_73012_v.nextFloat() * 0.12F;
        float volume = mode >= WeaponHakiHelper.MODE_RYUO ? 0.62F : 0.48F;
        world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "hexcolortext:haki.sweep", volume, pitch);
    }

    private static void spawnHakiHitEffects(World world, EntityLivingBase target, int mode) {
        if (world == null || target == null) return;
        double x = target.field_70165_t;
        // Particles centre at 62 percent of the target's height.
        double y = target.field_70163_u + target.field_70131_O * 0.62D;
        double z = target.field_70161_v;

        spawnParticles(world, "crit", x, y, z, 10, 0.24D, 0.30D, 0.24D, 0.12D);
        spawnParticles(world, "smoke", x, y, z, 6, 0.18D, 0.24D, 0.18D, 0.025D);
        spawnParticles(world, "reddust", x, y, z, 8, 0.20D, 0.18D, 0.20D, 0.0D);
        // The two mode blocks are separate ifs, so a mode passing both adds both sets on top of
        // the base three.
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            spawnParticles(world, "magicCrit", x, y, z, 12, 0.32D, 0.36D, 0.32D, 0.10D);
            spawnParticles(world, "portal", x, y, z, 10, 0.20D, 0.28D, 0.20D, 0.02D);
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            spawnParticles(world, "largesmoke", x, y, z, 8, 0.34D, 0.38D, 0.34D, 0.035D);
            spawnParticles(world, "magicCrit", x, y, z, 18, 0.46D, 0.44D, 0.46D, 0.16D);
        }
    }

    /**
     * Traces an arc of particle points ahead of the player using the vectors from
     * performHakiSweep.
     */
    private static void spawnHakiSweepEffects(World world, EntityPlayer player, int mode, double range,
                                              double fx, double fz, double sx, double sz) {
        if (world == null || player == null) return;
        int points = mode >= WeaponHakiHelper.MODE_CONQUEROR ? 10 : 7;
        for (int i = 1; i <= points; i++) {
            // With 7 points t runs from 0.125 to 0.875, so with range 6 the distances run from 1.5
            // to 6.0.
            double t = (double) i / (double) (points + 1);
            double dist = 0.75D + range * t;
            // The sideways offset and the 0.45 lift both follow sin(t·π), largest at the middle
            // point, which bends the line into an arc.
            double curve = Math.sin(t * Math.PI) * (mode >= WeaponHakiHelper.MODE_CONQUEROR ? 1.15D : 0.72D);
            double x = player.field_70165_t + fx * dist + sx * curve;
            double y = player.field_70163_u + 0.90D + Math.sin(t * Math.PI) * 0.45D;
            double z = player.field_70161_v + fz * dist + sz * curve;

            spawnParticles(world, "magicCrit", x, y, z, mode >= WeaponHakiHelper.MODE_RYUO ? 5 : 3, 0.10D, 0.10D, 0.10D, 0.03D);
            spawnParticles(world, "reddust", x, y, z, 4, 0.10D, 0.10D, 0.10D, 0.0D);
        }
    }

    private static void spawnParticles(World world, String type, double x, double y, double z,
                                       int count, double ox, double oy, double oz, double speed) {
        // Does nothing unless the world is a WorldServer; a failing spawn call is swallowed so it
        // does not propagate into damage handling.
        if (!(world instanceof WorldServer)) return;
        try {
            ((WorldServer) world).func_147487_a(type, x, y, z, count, ox, oy, oz, speed);
        } catch (Throwable ignored) {
        }
    }
}
