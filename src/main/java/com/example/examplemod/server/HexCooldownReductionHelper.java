/*
 * Computes a cooldown reduction percentage for a caster and scales tick cooldowns by it. Only
 * players count. The stack from func_70694_bm and each stack in the field_70460_b array are
 * scanned, each together with the gems in its filled sockets. The highest qualifying NBT value
 * wins, so reductions never add up, and every stage clamps the percentage to 0–60.
 */
package com.example.examplemod.server;

import com.example.examplemod.api.HexSocketAPI;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Reads cooldown reduction from Crystalline Ocean and Dream Gem orbs on the held item and armor
 * (and their socketed gems) and applies it to cooldowns.
 */
public final class HexCooldownReductionHelper {

    /**
     * NBT integer key holding the percentage; it is honored only on stacks whose HexOrbProfile
     * string equals one of the two profile constants below.
     */
    public static final String TAG_COOLDOWN_REDUCTION_PCT = "HexCooldownReductionPct";
    public static final String PROFILE_CRYSTALLINE_OCEAN = "CRYSTALLINE_OCEAN_RANDOM";
    public static final String PROFILE_DREAM_GEM = "DREAM_GEM_RANDOM";

    private HexCooldownReductionHelper() {
    }

    /**
     * Non-positive cooldowns come back as 0 without reading equipment. The result rounds up: base
     * 100 at 25% gives ceil(75.0) = 75, and base 3 at 60% gives ceil(1.2) = 2, so a positive
     * cooldown stays at least 1 tick.
     */
    public static int applyCooldownReduction(EntityLivingBase caster, int baseCooldownTicks) {
        if (baseCooldownTicks <= 0) return Math.max(0, baseCooldownTicks);

        int reductionPct = getCooldownReductionPercent(caster);
        if (reductionPct <= 0) return baseCooldownTicks;
        if (reductionPct > 60) reductionPct = 60;

        int out = (int) Math.ceil(baseCooldownTicks * (100.0 - reductionPct) / 100.0);
        return Math.max(1, out);
    }

    /**
     * Same limits and rounding as the int overload, for long tick counts; the product is computed
     * in double.
     */
    public static long applyCooldownReduction(EntityLivingBase caster, long baseCooldownTicks) {
        if (baseCooldownTicks <= 0L) return Math.max(0L, baseCooldownTicks);

        int reductionPct = getCooldownReductionPercent(caster);
        if (reductionPct <= 0) return baseCooldownTicks;
        if (reductionPct > 60) reductionPct = 60;

        long out = (long) Math.ceil(baseCooldownTicks * (100.0 - reductionPct) / 100.0);
        return Math.max(1L, out);
    }

    /**
     * Non-players yield 0. A Throwable while walking the armor array is swallowed, keeping
     * whatever maximum was found before it.
     */
    public static int getCooldownReductionPercent(EntityLivingBase caster) {
        if (!(caster instanceof EntityPlayer)) return 0;
        EntityPlayer player = (EntityPlayer) caster;

        int best = 0;

        best = Math.max(best, scanStack(player.func_70694_bm()));

        try {
            if (player.field_71071_by != null && player.field_71071_by.field_70460_b != null) {
                ItemStack[] armor = player.field_71071_by.field_70460_b;
                for (int i = 0; i < armor.length; i++) {
                    best = Math.max(best, scanStack(armor[i]));
                }
            }
        } catch (Throwable ignored) {
        }

        if (best < 0) return 0;
        if (best > 60) return 60;
        return best;
    }

    /**
     * Takes the larger of the stack's own value and the value of each gem at indices 0 to
     * getSocketsFilled minus one; if the socket API throws, the best value found so far is
     * returned.
     */
    private static int scanStack(ItemStack stack) {
        if (stack == null) return 0;

        int best = readCooldownReductionFromGem(stack);

        try {
            int filled = HexSocketAPI.getSocketsFilled(stack);
            for (int i = 0; i < filled; i++) {
                ItemStack gem = HexSocketAPI.getGemAt(stack, i);
                best = Math.max(best, readCooldownReductionFromGem(gem));
            }
        } catch (Throwable ignored) {
        }

        return best;
    }

    /**
     * A missing HexOrbProfile, or one stored under another tag type, reads as "" and so matches
     * neither profile, giving 0; any exception also gives 0.
     */
    private static int readCooldownReductionFromGem(ItemStack gem) {
        if (gem == null || !gem.func_77942_o()) return 0;

        try {
            NBTTagCompound tag = gem.func_77978_p();
            if (tag == null) return 0;
            if (!tag.func_74764_b(TAG_COOLDOWN_REDUCTION_PCT)) return 0;

            // Type id 8 is the NBT string tag type, so only a string-valued profile is read.
            String profile = tag.func_150297_b("HexOrbProfile", 8)
                    ? tag.func_74779_i("HexOrbProfile")
                    : "";
            if (!PROFILE_CRYSTALLINE_OCEAN.equals(profile) && !PROFILE_DREAM_GEM.equals(profile)) {
                return 0;
            }

            int pct = tag.func_74762_e(TAG_COOLDOWN_REDUCTION_PCT);
            if (pct < 0) pct = 0;
            if (pct > 60) pct = 60;
            return pct;
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
