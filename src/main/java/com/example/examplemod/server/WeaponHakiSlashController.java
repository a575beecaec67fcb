/*
 * Runs two server-side weapon-slash abilities, a single long slash wave and a randomized multi-hit
 * barrage, spawned as EntityHakiSlashWave entities from the player's look direction. Each entry
 * point first classifies the item in held through WeaponHakiHelper, computes a mode-dependent
 * cooldown, and checks a next-allowed world tick stored in the player's entity data. Both
 * abilities read and write that same tick, so using either one blocks the other until it expires.
 * On success the wave range, width and damage are derived from the weapon class, haki mode, and
 * scythe variant and hakai tags read from item NBT. The remaining and maximum cooldown is then
 * pushed to the client over HexFracNet, and a sound is played.
 */
package com.example.examplemod.server;

import com.example.examplemod.entity.EntityHakiSlashWave;
import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHakiSlashCooldownSync;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Stateless utility: all persistent state lives in the player's entity data under the two keys
 * below.
 */
public final class WeaponHakiSlashController {

    /**
     * World tick before which neither slash ability may fire; written as now plus the current
     * cooldown on each successful use.
     */
    public static final String KEY_NEXT_TICK = "HexHakiSwordSlashNextTick";
    /**
     * World tick of the last cooldown chat message, used to throttle repeated warnings to one per
     * 10 ticks.
     */
    private static final String KEY_LAST_COOLDOWN_CHAT_TICK = "HexHakiSwordSlashLastCooldownChatTick";

    // Single slash wave cooldowns.
    private static final int SWORD_BASE_COOLDOWN_TICKS = 180;
    private static final int SWORD_HAKI_COOLDOWN_TICKS = 210;

    private static final int SCYTHE_BASE_COOLDOWN_TICKS = 230;
    private static final int SCYTHE_HAKI_COOLDOWN_TICKS = 260;

    // Multi Slash gets a longer cooldown.
    private static final int MULTI_BASE_COOLDOWN_TICKS = 340;
    private static final int MULTI_HAKI_COOLDOWN_TICKS = 400;

    /**
     * The barrage size is drawn uniformly from this inclusive range, so 3 to 9 waves.
     */
    private static final int MULTI_MIN_HITS = 3;
    private static final int MULTI_MAX_HITS = 9;
    /**
     * Hit i is delayed by i times this value, so a 9-hit barrage spreads its activations over 0 to
     * 32 ticks.
     */
    private static final int MULTI_SLASH_STEP_TICKS = 4;

    // Slash Waves.
    private static final double SWORD_BASE_RANGE = 18.0;
    private static final double SWORD_HAKI_RANGE = 20.0;
    private static final double SWORD_BASE_WIDTH = 1.55;

    private static final double SCYTHE_BASE_RANGE = 14.0;
    private static final double SCYTHE_HAKI_RANGE = 17.0;
    private static final double SCYTHE_BASE_WIDTH = 3.25;

    // Multi Slashes.
    private static final double MULTI_SWORD_RANGE = 10.75;
    private static final double MULTI_SCYTHE_RANGE = 12.25;
    private static final double MULTI_AXE_RANGE = 10.25;

    private static final double MULTI_SWORD_WIDTH = 2.25;
    private static final double MULTI_SCYTHE_WIDTH = 3.85;
    private static final double MULTI_AXE_WIDTH = 2.95;

    private WeaponHakiSlashController() {
    }

    /**
     * Fires one slash wave if the player holds a qualifying item and the shared cooldown has
     * elapsed.
     */
    public static void trySlash(EntityPlayerMP player) {
        // Returns when field_72995_K is set on the player's world, so waves and cooldown writes
        // happen only when that flag is false.
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return;
        }

        ItemStack held = player.func_70694_bm();
        boolean scythe = WeaponHakiHelper.canScytheSlashWith(held);
        boolean sword = WeaponHakiHelper.canSwordSlashWith(held);

        if (!sword && !scythe) {
            player.func_145747_a(new ChatComponentText("§7[Haki Slash] §cHold a sword or scythe."));
            return;
        }

        World world = player.field_70170_p;
        long now = world.func_82737_E();
        NBTTagCompound data = player.getEntityData();
        int mode = WeaponHakiHelper.getMode(held);
        // The cooldown is computed even when the call is rejected, so the client bar shows the
        // remaining time against the max for the current item and mode, not the max that was
        // stored.
        int cooldown = HexCooldownReductionHelper.applyCooldownReduction(player, maxCooldownFor(mode, scythe));

        // With no entity data the next tick reads as 0, so the ability is never blocked and no
        // cooldown is recorded.
        long next = data == null ? 0L : data.func_74763_f(KEY_NEXT_TICK);
        if (next > now) {
            // The difference is at most one cooldown length, so the int cast cannot overflow in
            // practice; for example next 1200 and now 1100 gives 100 ticks, shown as 5s.
            int remaining = (int)(next - now);
            syncCooldown(player, remaining, cooldown, scythe);
            sendCooldownChat(player, data, now, "Haki Slash", remaining);
            return;
        }

        // The cooldown is stamped before spawning so a second request in the same tick sees it and
        // is rejected.
        if (data != null) {
            data.func_74772_a(KEY_NEXT_TICK, now + cooldown);
        }

        // Scythe takes priority when an item qualifies as both scythe and sword.
        spawnMovingWave(player, held, mode, scythe);
        syncCooldown(player, cooldown, cooldown, scythe);
        playSlashSound(world, player, mode, scythe);
    }

    /**
     * Fires a fan of 3 to 9 delayed slash waves; uses the same cooldown key as trySlash but a
     * longer cooldown.
     */
    public static void tryMultiSlash(EntityPlayerMP player) {
        if (player == null || player.field_70170_p == null || player.field_70170_p.field_72995_K) {
            return;
        }

        ItemStack held = player.func_70694_bm();
        boolean scythe = WeaponHakiHelper.canScytheSlashWith(held);
        boolean sword = WeaponHakiHelper.canSwordSlashWith(held);
        // Axe handling applies only when the item is not also a sword, as seen in the axe &&
        // !sword arguments below; items accepted by canMultiSlashWith but matching none of the
        // three flags fall through to the sword numbers.
        boolean axe = WeaponHakiHelper.canAxeSlashWith(held);

        if (!WeaponHakiHelper.canMultiSlashWith(held)) {
            player.func_145747_a(new ChatComponentText("§7[Multi Slash] §cHold a sword, scythe, axe, or weapon-like item."));
            return;
        }

        World world = player.field_70170_p;
        long now = world.func_82737_E();
        NBTTagCompound data = player.getEntityData();
        int mode = WeaponHakiHelper.getMode(held);
        // Example: a scythe with mode above MODE_OFF but below both higher tiers gives 400 + 55 =
        // 455 ticks before reduction.
        int cooldown = HexCooldownReductionHelper.applyCooldownReduction(player, maxMultiCooldownFor(mode, scythe, axe && !sword));

        // The check mirrors trySlash, so a single slash still cooling down also rejects the
        // barrage.
        long next = data == null ? 0L : data.func_74763_f(KEY_NEXT_TICK);
        if (next > now) {
            int remaining = (int)(next - now);
            syncCooldown(player, remaining, cooldown, scythe);
            sendCooldownChat(player, data, now, "Multi Slash", remaining);
            return;
        }

        // nextInt(7) yields 0 to 6, giving 3 to 9 hits.
        int hits = MULTI_MIN_HITS + world.field_73012_v.nextInt(MULTI_MAX_HITS - MULTI_MIN_HITS + 1);

        // The hit count is rolled before the cooldown is stamped, but a rejected call returns
        // earlier and never consumes a random draw.
        if (data != null) {
            data.func_74772_a(KEY_NEXT_TICK, now + cooldown);
        }

        spawnMultiSlashBarrage(player, held, mode, scythe, axe && !sword, hits);
        syncCooldown(player, cooldown, cooldown, scythe);
        playMultiSlashSound(world, player, mode, scythe, hits);

        // This confirmation is sent on every successful barrage, unlike the throttled cooldown
        // message.
        player.func_145747_a(new ChatComponentText("§7[Multi Slash] §f" + hits + " §7slashes released."));
    }

    /**
     * Sends a cooldown chat line at most once every 10 ticks per player, so holding the key does
     * not spam chat.
     */
    private static void sendCooldownChat(EntityPlayerMP player, NBTTagCompound data, long now, String label, int remaining) {
        if (player == null) {
            return;
        }
        // When data is null there is nowhere to record the last message, so the message is sent on
        // every call.
        if (data == null || now - data.func_74763_f(KEY_LAST_COOLDOWN_CHAT_TICK) >= 10L) {
            if (data != null) {
                data.func_74772_a(KEY_LAST_COOLDOWN_CHAT_TICK, now);
            }
            player.func_145747_a(new ChatComponentText("§7[" + label + "] §cCooldown: §f" + formatSeconds(remaining)));
        }
    }

    /**
     * Builds the single wave with no direction or position offsets and zero activation delay.
     */
    private static void spawnMovingWave(EntityPlayerMP player, ItemStack held, int mode, boolean scythe) {
        double range = computeRange(held, mode, scythe, false, false);
        double width = computeWidth(held, mode, scythe, false, false);
        float damage = scythe ? computeScytheDamage(player, held, mode) : computeSwordDamage(player, held, mode);

        // Hakai adds 10% damage on top of any range and width bonuses applied inside computeRange
        // and computeWidth.
        if (scythe && isHakaiEnabled(held)) {
            damage *= 1.10F;
        }

        spawnSlashWave(player, held, mode, scythe, damage, range, width, 0.0, 0.0, 0.0, 0.0, 0.0, 0, false);
    }

    /**
     * Spawns every hit of the barrage at once; each wave waits out its own activation delay, so
     * the hits land in sequence.
     */
    private static void spawnMultiSlashBarrage(EntityPlayerMP player, ItemStack held, int mode, boolean scythe, boolean axe, int hits) {
        if (player == null || player.field_70170_p == null) {
            return;
        }
        // Re-clamps hits so direct callers with other counts still get between 3 and 9 waves.
        if (hits < MULTI_MIN_HITS) {
            hits = MULTI_MIN_HITS;
        }
        if (hits > MULTI_MAX_HITS) {
            hits = MULTI_MAX_HITS;
        }

        double range = computeRange(held, mode, scythe, axe, true);
        double width = computeWidth(held, mode, scythe, axe, true);
        float baseDamage = scythe ? computeScytheDamage(player, held, mode) : (axe ? computeAxeDamage(player, held, mode) : computeSwordDamage(player, held, mode));

        if (scythe && isHakaiEnabled(held)) {
            baseDamage *= 1.10F;
        }

        // Each hit deals only a fraction of the base damage.
        float perHitDamage = baseDamage * (scythe ? 0.36F : (axe ? 0.44F : 0.40F));
        // The two tier checks are independent, so a mode meeting both gets both factors, about
        // 1.134 in total.
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            perHitDamage *= 1.05F;
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            perHitDamage *= 1.08F;
        }

        // Each iteration spreads the waves into a horizontal fan, jitters their pitch and stats,
        // and staggers their start time.
        for (int i = 0; i < hits; i++) {
            // center runs symmetrically around zero; for 5 hits it is -2, -1, 0, 1, 2, and fan
            // divides by 2 to give -1 to 1.
            double center = (i - ((hits - 1) * 0.5));
            double fan = hits <= 1 ? 0.0 : center / ((hits - 1) * 0.5);
            double yawOffset = fan * (scythe ? 13.5 : (axe ? 11.0 : 9.5));
            // Random pitch within plus or minus 2 degrees plus a sine wobble of up to 1.25
            // degrees, so consecutive waves rarely line up exactly.
            double pitchOffset = ((player.field_70170_p.field_73012_v.nextDouble() - 0.5) * 4.0) + Math.sin(i * 1.7) * 1.25;
            double sideOffset = fan * (scythe ? 0.38 : (axe ? 0.30 : 0.24));
            double upOffset = Math.cos(i * 1.35) * (scythe ? 0.20 : 0.14);
            // Cycles through 0.58, 0.70 and 0.82 blocks forward, so every multi wave is
            // repositioned by offsetWaveFromLook.
            double forwardOffset = 0.58 + ((i % 3) * 0.12);
            // Per-hit damage varies from 92% to 108% of perHitDamage; range below varies from 96%
            // to 108% and width from 86% to 100%.
            float damage = perHitDamage * (0.92F + player.field_70170_p.field_73012_v.nextFloat() * 0.16F);

            spawnSlashWave(
                    player,
                    held,
                    mode,
                    scythe,
                    damage,
                    range * (0.96 + player.field_70170_p.field_73012_v.nextDouble() * 0.12),
                    width * (0.86 + player.field_70170_p.field_73012_v.nextDouble() * 0.14),
                    yawOffset,
                    pitchOffset,
                    forwardOffset,
                    sideOffset,
                    upOffset,
                    i * MULTI_SLASH_STEP_TICKS,
                    true
            );
        }
    }

    /**
     * Creates, orients, positions and adds one wave entity; axe barrages still use TYPE_SWORD
     * because only the scythe flag picks the type.
     */
    private static void spawnSlashWave(EntityPlayerMP player, ItemStack held, int mode, boolean scythe, float damage, double range, double width, double yawOffset, double pitchOffset, double forwardOffset, double sideOffset, double upOffset, int activationDelayTicks, boolean multiHitWave) {
        World world = player.field_70170_p;
        int scytheVariant = scythe ? getScytheVisualVariant(held) : 0;
        boolean hakaiEnabled = scythe && isHakaiEnabled(held);

        EntityHakiSlashWave wave = new EntityHakiSlashWave(
                world,
                player,
                scythe ? EntityHakiSlashWave.TYPE_SCYTHE : EntityHakiSlashWave.TYPE_SWORD,
                mode,
                damage,
                range,
                width,
                scytheVariant,
                hakaiEnabled);

        // Zero offsets skip the recomputation, leaving whatever direction the wave constructor
        // set.
        if (yawOffset != 0.0 || pitchOffset != 0.0) {
            setWaveDirectionFromLook(player, wave, yawOffset, pitchOffset);
        }

        // The single slash passes all zeros here, so its spawn position is left as the constructor
        // chose.
        if (forwardOffset != 0.0 || sideOffset != 0.0 || upOffset != 0.0) {
            offsetWaveFromLook(player, wave, forwardOffset, sideOffset, upOffset);
        }

        // Delay and multi-hit flag must be set before syncToClients and spawning so clients
        // receive the final values.
        wave.setActivationDelayTicks(activationDelayTicks);
        wave.setMultiHitWave(multiHitWave);
        wave.syncToClients();
        world.func_72838_d(wave);
    }

    /**
     * Converts the player's yaw and pitch plus offsets into a unit direction vector; for yaw 0 and
     * pitch 0 it gives (0, 0, 1).
     */
    private static void setWaveDirectionFromLook(EntityPlayerMP player, EntityHakiSlashWave wave, double yawOffset, double pitchOffset) {
        if (player == null || wave == null) {
            return;
        }

        // The yaw offset is added before conversion, which is how each barrage wave gets its fan
        // angle.
        double yaw = Math.toRadians(player.field_70177_z + yawOffset);
        double pitch = Math.toRadians(clampPitch(player.field_70125_A + pitchOffset));
        double pitchCos = Math.cos(pitch);

        // Horizontal components are scaled by cos(pitch), keeping the vector unit length; looking
        // 89 degrees up leaves only about 1.7% horizontal.
        double dx = -Math.sin(yaw) * pitchCos;
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * pitchCos;
        wave.setDirection(dx, dy, dz);
    }

    /**
     * Moves the wave along the player's unoffset look axis and a horizontal side axis, so the fan
     * angle affects direction only, not spawn position.
     */
    private static void offsetWaveFromLook(EntityPlayerMP player, EntityHakiSlashWave wave, double forwardOffset, double sideOffset, double upOffset) {
        if (player == null || wave == null) {
            return;
        }

        double yaw = Math.toRadians(player.field_70177_z);
        double pitch = Math.toRadians(clampPitch(player.field_70125_A));
        double pitchCos = Math.cos(pitch);

        double fx = -Math.sin(yaw) * pitchCos;
        double fy = -Math.sin(pitch);
        double fz = Math.cos(yaw) * pitchCos;
        // (cos yaw, 0, sin yaw) is perpendicular to the horizontal forward vector, so the side
        // offset never changes height.
        double rx = Math.cos(yaw);
        double rz = Math.sin(yaw);

        // The up offset is added straight to Y, independent of where the player is looking.
        wave.func_70107_b(
                wave.field_70165_t + (fx * forwardOffset) + (rx * sideOffset),
                wave.field_70163_u + (fy * forwardOffset) + upOffset,
                wave.field_70161_v + (fz * forwardOffset) + (rz * sideOffset)
        );
    }

    /**
     * Keeps pitch within plus or minus 89 degrees, short of straight up or down, before the
     * trigonometry.
     */
    private static double clampPitch(double pitch) {
        if (pitch < -89.0) {
            return -89.0;
        }
        if (pitch > 89.0) {
            return 89.0;
        }
        return pitch;
    }

    /**
     * Builds the wave range from a base per weapon class and mode, then adds scythe variant and
     * hakai bonuses.
     */
    private static double computeRange(ItemStack held, int mode, boolean scythe, boolean axe, boolean multi) {
        double range;
        if (multi) {
            range = scythe ? MULTI_SCYTHE_RANGE : (axe ? MULTI_AXE_RANGE : MULTI_SWORD_RANGE);
            if (mode > WeaponHakiHelper.MODE_OFF) {
                range += scythe ? 0.85 : 0.55;
            }
        } else {
            // Single waves pick the haki or base range by whether mode is above MODE_OFF; the
            // multi branch instead adds a flat 0.85 or 0.55.
            range = scythe ? (mode > WeaponHakiHelper.MODE_OFF ? SCYTHE_HAKI_RANGE : SCYTHE_BASE_RANGE) : (mode > WeaponHakiHelper.MODE_OFF ? SWORD_HAKI_RANGE : SWORD_BASE_RANGE);
            if (axe && !scythe) {
                range -= 1.5;
            }
        }

        // Variants 0 and 1 add nothing; variant 3 on a single scythe wave adds 2 × 0.80 = 1.6.
        int scytheVariant = scythe ? getScytheVisualVariant(held) : 0;
        if (scythe && scytheVariant > 1) {
            range += (scytheVariant - 1) * (multi ? 0.45 : 0.80);
        }

        // Example: a single scythe wave in haki mode at variant 3 with hakai reaches 17 + 1.6 +
        // 1.25 = 19.85.
        if (scythe && isHakaiEnabled(held)) {
            range += multi ? 0.70 : 1.25;
        }

        return range;
    }

    /**
     * Width follows the same layering as range, plus extra width for the two higher haki tiers.
     */
    private static double computeWidth(ItemStack held, int mode, boolean scythe, boolean axe, boolean multi) {
        double width = multi
                ? (scythe ? MULTI_SCYTHE_WIDTH : (axe ? MULTI_AXE_WIDTH : MULTI_SWORD_WIDTH))
                : (scythe ? SCYTHE_BASE_WIDTH : SWORD_BASE_WIDTH);

        // The axe widening applies only to single waves; multi axe waves use MULTI_AXE_WIDTH
        // instead.
        if (!multi && axe && !scythe) {
            width += 0.42;
        }

        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            width += scythe ? 0.75 : 0.35;
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            width += scythe ? 0.55 : 0.35;
        }

        // Example: a single scythe wave at variant 4 with mode off is 3.25 + 3 × 0.20 = 3.85 wide.
        int scytheVariant = scythe ? getScytheVisualVariant(held) : 0;
        if (scythe && scytheVariant > 1) {
            width += (scytheVariant - 1) * (multi ? 0.14 : 0.20);
        }

        if (scythe && isHakaiEnabled(held)) {
            width += multi ? 0.22 : 0.35;
        }

        return width;
    }

    /**
     * Returns the scythe variant from item NBT, clamped to 0 to 4; 0 when the stack has no tag.
     */
    private static int getScytheVisualVariant(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return 0;
        }

        NBTTagCompound tag = stack.func_77978_p();
        int variant = 0;
        // Each lookup passes the previous result as fallback, so the last present key in this list
        // wins.
        variant = getIntTag(tag, "HexHakiScytheVariant", variant);
        variant = getIntTag(tag, "ScytheVisualVariant", variant);
        variant = getIntTag(tag, "HakiScytheVariant", variant);
        variant = getIntTag(tag, "ScytheVariant", variant);
        variant = getIntTag(tag, "HexScytheLevel", variant);
        variant = getIntTag(tag, "ScytheLevel", variant);

        // The clamp keeps range and width bonuses bounded at 3 steps above variant 1.
        if (variant < 0) {
            variant = 0;
        }
        if (variant > 4) {
            variant = 4;
        }
        return variant;
    }

    /**
     * Hakai counts as enabled if any of the five accepted keys is set to true or to a positive
     * int.
     */
    private static boolean isHakaiEnabled(ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return false;
        }

        NBTTagCompound tag = stack.func_77978_p();
        return getBooleanTag(tag, "HexHakaiEnabled")
                || getBooleanTag(tag, "HakaiEnabled")
                || getBooleanTag(tag, "Hakai")
                || getIntTag(tag, "HexHakai", 0) > 0
                || getIntTag(tag, "HakaiMode", 0) > 0;
    }

    /**
     * Returns fallback when the key is absent or reading it throws.
     */
    private static int getIntTag(NBTTagCompound tag, String key, int fallback) {
        if (tag == null || key == null || !tag.func_74764_b(key)) {
            return fallback;
        }
        try {
            return tag.func_74762_e(key);
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    /**
     * A key that fails to read as a boolean is retried as an int and treated as true when
     * positive.
     */
    private static boolean getBooleanTag(NBTTagCompound tag, String key) {
        if (tag == null || key == null || !tag.func_74764_b(key)) {
            return false;
        }
        try {
            return tag.func_74767_n(key);
        } catch (Throwable ignored) {
            return getIntTag(tag, key, 0) > 0;
        }
    }

    /**
     * Sword damage: a 1.15 factor times the helper's multiplier plus 95% of its bonus in haki
     * modes, otherwise 82% of base.
     */
    private static float computeSwordDamage(EntityPlayerMP player, ItemStack held, int mode) {
        float baseDamage = getHeldSlashBaseDamage(player, held);
        if (mode > WeaponHakiHelper.MODE_OFF) {
            // Example with mode off: a base of 20 gives 20 × 0.82 = 16.4.
            return baseDamage * 1.15F * WeaponHakiHelper.getDamageMultiplier(player, mode)
                    + (WeaponHakiHelper.getBonusDamage(player, mode, baseDamage) * 0.95F);
        }
        // With haki off, swords deal less than the base, while the scythe and axe branches below
        // keep more of it.
        return baseDamage * 0.82F;
    }

    /**
     * Scythe damage uses larger factors than swords, 1.55 and 1.35, and keeps 105% of base with
     * mode off.
     */
    private static float computeScytheDamage(EntityPlayerMP player, ItemStack held, int mode) {
        float baseDamage = getHeldSlashBaseDamage(player, held);
        if (mode > WeaponHakiHelper.MODE_OFF) {
            return baseDamage * 1.55F * WeaponHakiHelper.getDamageMultiplier(player, mode)
                    + (WeaponHakiHelper.getBonusDamage(player, mode, baseDamage) * 1.35F);
        }
        return baseDamage * 1.05F;
    }

    /**
     * Axe damage starts 2 above the shared base; with mode off a base of 20 gives 22 × 0.94 =
     * 20.68.
     */
    private static float computeAxeDamage(EntityPlayerMP player, ItemStack held, int mode) {
        float baseDamage = getHeldSlashBaseDamage(player, held) + 2.0F;
        if (mode > WeaponHakiHelper.MODE_OFF) {
            return baseDamage * 1.32F * WeaponHakiHelper.getDamageMultiplier(player, mode)
                    + (WeaponHakiHelper.getBonusDamage(player, mode, baseDamage) * 1.08F);
        }
        return baseDamage * 0.94F;
    }

    /**
     * Sums a fixed 8, an item-dependent bonus and a player attribute value, then clamps the total
     * to 6 through 2,500,000.
     */
    private static float getHeldSlashBaseDamage(EntityPlayerMP player, ItemStack held) {
        float damage = 8.0F;

        try {
            // ItemSword items add their func_150931_i value; any other item, or null, adds a flat
            // 6.
            if (held != null && held.func_77973_b() instanceof ItemSword) {
                damage += ((ItemSword) held.func_77973_b()).func_150931_i();
            } else {
                damage += 6.0F;
            }
        } catch (Throwable ignored) {
            // If reading the item fails, a flat 4 is added instead of either bonus.
            damage += 4.0F;
        }

        // A failure reading the attribute adds nothing, leaving item and fixed damage only.
        try {
            damage += (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        } catch (Throwable ignored) {
        }

        // The floor keeps damage positive even if the attribute value is negative.
        if (damage < 6.0F) {
            damage = 6.0F;
        }
        if (damage > 2_500_000.0F) {
            damage = 2_500_000.0F;
        }
        return damage;
    }

    /**
     * Single-slash cooldown in ticks by weapon and tier; scythes are always 50 ticks longer than
     * swords at the same tier, such as 300 against 250.
     */
    private static int maxCooldownFor(int mode, boolean scythe) {
        if (scythe) {
            if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
                return 300;
            }
            if (mode >= WeaponHakiHelper.MODE_RYUO) {
                return 280;
            }
            if (mode > WeaponHakiHelper.MODE_OFF) {
                return SCYTHE_HAKI_COOLDOWN_TICKS;
            }
            return SCYTHE_BASE_COOLDOWN_TICKS;
        }

        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            return 250;
        }
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            return 230;
        }
        if (mode > WeaponHakiHelper.MODE_OFF) {
            return SWORD_HAKI_COOLDOWN_TICKS;
        }
        return SWORD_BASE_COOLDOWN_TICKS;
    }

    /**
     * Multi-slash cooldown: 340 or 400 depending on whether mode is above MODE_OFF, plus weapon
     * and tier surcharges that stack.
     */
    private static int maxMultiCooldownFor(int mode, boolean scythe, boolean axe) {
        int cooldown = mode > WeaponHakiHelper.MODE_OFF ? MULTI_HAKI_COOLDOWN_TICKS : MULTI_BASE_COOLDOWN_TICKS;
        if (scythe) {
            cooldown += 55;
        }
        if (axe) {
            cooldown += 25;
        }
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            cooldown += 25;
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            cooldown += 35;
        }
        return cooldown;
    }

    /**
     * Sends remaining and max ticks with the wave type so the client can show the cooldown;
     * silently skipped until the network channel exists.
     */
    private static void syncCooldown(EntityPlayerMP player, int remaining, int max, boolean scythe) {
        if (player == null || HexFracNet.CHANNEL == null) {
            return;
        }

        // Axe and generic barrages report TYPE_SWORD, matching the wave type used for them.
        IMessage packet = new PacketHakiSlashCooldownSync(remaining, max, scythe ? EntityHakiSlashWave.TYPE_SCYTHE : EntityHakiSlashWave.TYPE_SWORD);
        HexFracNet.CHANNEL.sendTo(packet, player);
    }

    /**
     * Plays the single-slash sound at the player, quieter and higher-pitched with haki off.
     */
    private static void playSlashSound(World world, EntityPlayerMP player, int mode, boolean scythe) {
        if (world == null || player == null) {
            return;
        }

        // Modes above MODE_OFF use the custom sweep sound; otherwise the vanilla bow sound is
        // used.
        String sound = mode > WeaponHakiHelper.MODE_OFF ? "hexcolortext:haki.sweep" : "random.bow";
        float volume = scythe ? 0.86F : 0.74F;
        float pitch = scythe ? 0.66F : 0.88F;

        // Off-mode values replace the haki defaults, for example a sword plays at volume 0.38 and
        // pitch 1.35.
        if (mode <= WeaponHakiHelper.MODE_OFF) {
            volume = scythe ? 0.50F : 0.38F;
            pitch = scythe ? 0.92F : 1.35F;
        }
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            volume += 0.10F;
            pitch -= 0.06F;
        }

        // Adds up to 0.10 of random pitch so repeated slashes do not sound identical.
        world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, sound, volume, pitch + world.field_73012_v.nextFloat() * 0.10F);
    }

    /**
     * Barrage sound is louder and lower than the single slash and scales with tier.
     */
    private static void playMultiSlashSound(World world, EntityPlayerMP player, int mode, boolean scythe, int hits) {
        if (world == null || player == null) {
            return;
        }

        String sound = mode > WeaponHakiHelper.MODE_OFF ? "hexcolortext:haki.sweep" : "random.bow";
        float volume = scythe ? 1.0F : 0.88F;
        float pitch = scythe ? 0.58F : 0.78F;
        if (mode >= WeaponHakiHelper.MODE_RYUO) {
            volume += 0.08F;
        }
        if (mode >= WeaponHakiHelper.MODE_CONQUEROR) {
            pitch -= 0.05F;
        }

        world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, sound, volume, pitch + world.field_73012_v.nextFloat() * 0.08F);
        // Barrages of 7 or more hits add a quiet, high-pitched explosion layer.
        if (hits >= 7) {
            world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.explode", 0.26F, 1.55F);
        }
    }

    /**
     * Converts ticks to whole seconds at 20 ticks per second, rounding up.
     */
    private static String formatSeconds(int ticks) {
        // Rounding up means 1 tick shows as 1s and 21 ticks as 2s; only 0 ticks shows 0s.
        int seconds = (int) Math.ceil(ticks / 20.0);
        return seconds + "s";
    }
}
