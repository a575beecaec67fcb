/*
 * Decides which held items can carry weapon haki and which slash styles they allow, keeps a
 * per-stack haki mode in the stack's NBT compound under TAG_MODE, and turns that mode plus the
 * player's Will and Mind stats into damage multipliers, sweep values and flat bonus damage. The
 * item checks run instanceof tests first, then match substrings in a lowercase string joined from
 * the item's unlocalised and registry names. getMode, setMode and cycleMode keep the stored value
 * within MODE_OFF..MODE_MAX and remove the key at Off. Every scaling method goes through
 * getWillMindPower: multipliers, sweep ratios and sweep ranges add a logarithmic bonus capped per
 * mode, while getBonusDamage grows linearly with power.
 */
package com.example.examplemod.haki;

import com.example.examplemod.server.HexPlayerStats;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

public final class WeaponHakiHelper {
    /**
     * NBT key on the stack's compound holding the mode; getMode treats a missing compound as
     * MODE_OFF.
     */
    public static final String TAG_MODE = "HexWeaponHakiMode";

    public static final int MODE_OFF = 0;
    public static final int MODE_ARMAMENT = 1;
    public static final int MODE_RYUO = 2;
    public static final int MODE_CONQUEROR = 3;
    /**
     * Upper clamp for getMode, setMode and cycleMode, so a new mode added above MODE_CONQUEROR
     * must also raise this value.
     */
    public static final int MODE_MAX = 3;

    private WeaponHakiHelper() {}

    /**
     * The order of checks decides the result: known weapon classes win first, then armour, blocks,
     * food and potions are rejected, then items whose use action is EnumAction.block pass, and
     * only after that are leftover items judged by stack size and name.
     */
    public static boolean canApply(ItemStack stack) {
        if (stack == null) return false;

        Item item = stack.func_77973_b();
        if (item == null) return false;

        if (item instanceof ItemSword
            || item instanceof ItemAxe
            || item instanceof ItemTool
            || item instanceof ItemBow) {
            return true;
        }

        if (item instanceof ItemArmor
            || item instanceof ItemBlock
            || item instanceof ItemFood
            || item instanceof ItemPotion) {
            return false;
        }

        try {
            if (item.func_77661_b(stack) == EnumAction.block) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        // Other items must be unstackable and carry a weapon-like name.
        if (item.getItemStackLimit(stack) != 1 && stack.func_77976_d() != 1) {
            return false;
        }

        return isWeaponNameLike(item);
    }

    /**
     * The two name lookups sit in separate try blocks, so if one throws, the other can still
     * match.
     */
    private static boolean isWeaponNameLike(Item item) {
        if (item == null) return false;

        String identity = "";
        try {
            String unlocalised = item.func_77658_a();
            if (unlocalised != null) identity += unlocalised.toLowerCase();
        } catch (Throwable ignored) {
        }

	        try {
	            String registryName = String.valueOf(Item.field_150901_e.func_148750_c(item));
            if (registryName != null) identity += " " + registryName.toLowerCase();
        } catch (Throwable ignored) {
        }

        // Matches are plain substrings with no word boundaries, so "pickaxe" passes through "axe"
        // and "longbow" through "bow".
        return identity.indexOf("sword") >= 0
            || identity.indexOf("blade") >= 0
            || identity.indexOf("katana") >= 0
			|| identity.indexOf("scythe") >= 0
            || identity.indexOf("axe") >= 0
            || identity.indexOf("spear") >= 0
            || identity.indexOf("staff") >= 0
            || identity.indexOf("dagger") >= 0
            || identity.indexOf("mace") >= 0
            || identity.indexOf("hammer") >= 0
            || identity.indexOf("bow") >= 0
            || identity.indexOf("weapon") >= 0;
    }

	/**
	 * Exclusions are tested before inclusions, so a name such as "scythe_blade" fails even though
	 * it contains "blade"; an ItemSword whose name contains "axe" or "spear" also fails, because
	 * the instanceof fallback comes last.
	 */
	public static boolean canSwordSlashWith(ItemStack stack) {
		if (stack == null) return false;
		Item item = stack.func_77973_b();
		if (item == null) return false;
		if (item instanceof ItemArmor || item instanceof ItemBlock || item instanceof ItemFood || item instanceof ItemPotion) return false;

		String identity = "";
		try {
			String unlocalised = item.func_77658_a();
			if (unlocalised != null) identity += unlocalised.toLowerCase();
		} catch (Throwable ignored) {
		}
		try {
			String registryName = String.valueOf(Item.field_150901_e.func_148750_c(item));
			if (registryName != null) identity += " " + registryName.toLowerCase();
		} catch (Throwable ignored) {
		}

		// Because "axe" is a substring test, any name containing it, "pickaxe" included, is
		// rejected here.
		if (identity.indexOf("scythe") >= 0 || identity.indexOf("axe") >= 0 || identity.indexOf("bow") >= 0 || identity.indexOf("staff") >= 0 || identity.indexOf("hammer") >= 0 || identity.indexOf("mace") >= 0 || identity.indexOf("spear") >= 0) {
			return false;
		}
		if (identity.indexOf("sword") >= 0
			|| identity.indexOf("blade") >= 0
			|| identity.indexOf("katana") >= 0
			|| identity.indexOf("nodachi") >= 0
			|| identity.indexOf("saber") >= 0
			|| identity.indexOf("sabre") >= 0) return true;

		return item instanceof ItemSword;
	}

	/**
	 * Unlike the other slash checks, this one has no instanceof path: only a name containing
	 * "scythe" passes.
	 */
	public static boolean canScytheSlashWith(ItemStack stack) {
		if (stack == null) return false;
		Item item = stack.func_77973_b();
		if (item == null) return false;
		if (item instanceof ItemArmor || item instanceof ItemBlock || item instanceof ItemFood || item instanceof ItemPotion) return false;

		String identity = "";
		try {
			String unlocalised = item.func_77658_a();
			if (unlocalised != null) identity += unlocalised.toLowerCase();
		} catch (Throwable ignored) {
		}
		try {
			String registryName = String.valueOf(Item.field_150901_e.func_148750_c(item));
			if (registryName != null) identity += " " + registryName.toLowerCase();
		} catch (Throwable ignored) {
		}

		return identity.indexOf("scythe") >= 0;
	}

	/**
	 * Bows are rejected up front, so a bow whose name happens to contain "axe" still fails; any
	 * other ItemAxe passes whatever its name.
	 */
	public static boolean canAxeSlashWith(ItemStack stack) {
		if (stack == null) return false;
		Item item = stack.func_77973_b();
		if (item == null) return false;
		if (item instanceof ItemArmor || item instanceof ItemBlock || item instanceof ItemFood || item instanceof ItemPotion || item instanceof ItemBow) return false;

		String identity = "";
		try {
			String unlocalised = item.func_77658_a();
			if (unlocalised != null) identity += unlocalised.toLowerCase();
		} catch (Throwable ignored) {
		}
		try {
			String registryName = String.valueOf(Item.field_150901_e.func_148750_c(item));
			if (registryName != null) identity += " " + registryName.toLowerCase();
		} catch (Throwable ignored) {
		}

		return item instanceof ItemAxe
			|| identity.indexOf("axe") >= 0
			|| identity.indexOf("battleaxe") >= 0
			|| identity.indexOf("battle_axe") >= 0
			|| identity.indexOf("hatchet") >= 0;
	}

	/**
	 * Axes count only if their name also passes the sword or scythe test, which the "axe"
	 * exclusion in canSwordSlashWith prevents.
	 */
	public static boolean canActiveSlashWith(ItemStack stack) {
		return canSwordSlashWith(stack) || canScytheSlashWith(stack);
	}

	/**
	 * Wider than canActiveSlashWith: it takes axes, any ItemTool and unstackable weapon-named
	 * items, yet unlike canApply it rejects bows.
	 */
	public static boolean canMultiSlashWith(ItemStack stack) {
		if (stack == null) return false;
		Item item = stack.func_77973_b();
		if (item == null) return false;
		if (item instanceof ItemArmor || item instanceof ItemBlock || item instanceof ItemFood || item instanceof ItemPotion || item instanceof ItemBow) return false;
		if (canSwordSlashWith(stack) || canScytheSlashWith(stack) || canAxeSlashWith(stack)) return true;
		if (item instanceof ItemTool) return true;
		if (item.getItemStackLimit(stack) == 1 || stack.func_77976_d() == 1) return isWeaponNameLike(item);
		return false;
	}

    public static int getMode(ItemStack stack) {
        // Values outside the range are clamped on read, so a stored 7 reads as MODE_CONQUEROR and
        // -2 as MODE_OFF.
        if (stack == null || stack.field_77990_d == null) return MODE_OFF;
        int mode = stack.field_77990_d.func_74762_e(TAG_MODE);
        if (mode < MODE_OFF) return MODE_OFF;
        if (mode > MODE_MAX) return MODE_MAX;
        return mode;
    }

    public static int cycleMode(ItemStack stack) {
        if (stack == null) return MODE_OFF;
        // Steps Off, Armament, Ryuo, Conqueror and back; from 3 the next value, 4, wraps to 0, and
        // setMode then deletes the key.
        int next = getMode(stack) + 1;
        if (next > MODE_MAX) next = MODE_OFF;
        setMode(stack, next);
        return next;
    }

    public static void setMode(ItemStack stack, int mode) {
        if (stack == null) return;
        // Any value at or below Off removes the key instead of storing 0, and the compound
        // reference is cleared when func_82582_d reports true afterwards.
        if (mode <= MODE_OFF) {
            if (stack.field_77990_d != null) {
                stack.field_77990_d.func_82580_o(TAG_MODE);
                if (stack.field_77990_d.func_82582_d()) stack.field_77990_d = null;
            }
            return;
        }

        if (mode > MODE_MAX) mode = MODE_MAX;
        // A stack without a compound gets a fresh one, so turning a mode on never needs an
        // existing tag.
        if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
        stack.field_77990_d.func_74768_a(TAG_MODE, mode);
    }

    public static String getModeName(int mode) {
        // Any unknown value, negative numbers and values above MODE_MAX included, is shown as
        // "Off".
        switch (mode) {
            case MODE_ARMAMENT:
                return "Armament";
            case MODE_RYUO:
                return "Ryuo";
            case MODE_CONQUEROR:
                return "Conqueror";
            default:
                return "Off";
        }
    }

    /**
     * Same mapping as getModeName, with each name wrapped in grad tags holding colour stops
     * (Conqueror also in pulse); unknown values fall to the grey Off string.
     */
    public static String getStyledModeName(int mode) {
        switch (mode) {
            case MODE_ARMAMENT:
                return "<grad #111111 #393A46 #7B6BFF>Armament</grad>";
            case MODE_RYUO:
                return "<grad #FFFFFF #B8FFF0 #63F7FF>Ryuo</grad>";
            case MODE_CONQUEROR:
                return "<pulse><grad #0B0014 #7B18FF #FF245F #FFFFFF>Conqueror</grad></pulse>";
            default:
                return "<grad #777777 #CCCCCC>Off</grad>";
        }
    }

    /**
     * A null player makes the curve bonus 0, so this overload returns the flat base values, e.g.
     * 1.10 for Armament.
     */
    public static float getDamageMultiplier(int mode) {
        return getDamageMultiplier(null, mode);
    }

    /**
     * With wil 100 and mnd 50, power is 84 and the curve gives log10(85) * 0.06 ≈ 0.116, so
     * Armament yields about 1.216; reaching the 0.24 cap needs power of 9999.
     */
    public static float getDamageMultiplier(EntityPlayer player, int mode) {
        switch (mode) {
            case MODE_ARMAMENT:
                return 1.10F + getWillMindCurveBonus(player, 0.24F);
            case MODE_RYUO:
                return 1.18F + getWillMindCurveBonus(player, 0.38F);
            case MODE_CONQUEROR:
                return 1.32F + getWillMindCurveBonus(player, 0.58F);
            default:
                return 1.0F;
        }
    }

    public static float getSweepMultiplier(int mode) {
        return getSweepMultiplier(null, mode);
    }

    /**
     * Only Ryuo and Conqueror sweep; Armament and Off return 0, the same as no sweep.
     */
    public static float getSweepMultiplier(EntityPlayer player, int mode) {
        switch (mode) {
            case MODE_RYUO:
                return 0.20F + getWillMindCurveBonus(player, 0.18F);
            case MODE_CONQUEROR:
                return 0.34F + getWillMindCurveBonus(player, 0.26F);
            default:
                return 0.0F;
        }
    }

    public static double getSweepRange(int mode) {
        return getSweepRange(null, mode);
    }

    /**
     * The curve bonus adds at most 0.90 or 1.35 blocks, and reaching the 0.90 cap needs
     * log10(power + 1) of 15.
     */
    public static double getSweepRange(EntityPlayer player, int mode) {
        switch (mode) {
            case MODE_RYUO:
                return 4.25D + getWillMindCurveBonus(player, 0.90F);
            case MODE_CONQUEROR:
                return 5.25D + getWillMindCurveBonus(player, 1.35F);
            default:
                return 0.0D;
        }
    }

    public static String getScalingSummary(EntityPlayer player) {
        return getScalingSummary(player, MODE_OFF);
    }

	/**
	 * With player null it returns the label "Will + Mind"; otherwise stats are rounded, and for an
	 * active mode the example damage uses eventDamage 0, e.g. Conqueror at power 84 gives "WIL 100
	 * / MND 50 / +112".
	 */
	public static String getScalingSummary(EntityPlayer player, int mode) {
		if (player == null) return "Will + Mind";
		HexPlayerStats.Snapshot stats = HexPlayerStats.snapshot(player);
		long wil = Math.round(stats.getStatEffective("wil"));
		long mnd = Math.round(stats.getStatEffective("mnd"));

		if (mode <= MODE_OFF) return "WIL " + wil + " / MND " + mnd;
		long exampleDamage = Math.round(getBonusDamage(player, mode, 0F));
		return "WIL " + wil + " / MND " + mnd + " / +" + exampleDamage;
	}

    /**
     * Grows linearly with power, unlike the capped log curve used by the multipliers.
     */
    public static float getBonusDamage(EntityPlayer player, int mode, float eventDamage) {
        if (player == null || mode <= MODE_OFF) return 0F;

        double power = getWillMindPower(player);
        if (power <= 0D) return 0F;

        double base;
        double mult;
        switch (mode) {
            case MODE_ARMAMENT:
                base = 8D;
                mult = 0.35D;
                break;
            case MODE_RYUO:
                base = 16D;
                mult = 0.65D;
                break;
            case MODE_CONQUEROR:
                base = 28D;
                mult = 1.00D;
                break;
            default:
                return 0F;
        }

        // Example: Armament, power 84, eventDamage 20 gives 8 + 29.4 + 2 = 39.4; negative event
        // damage counts as 0, and the result is clamped to 1..2,500,000.
        double out = base + (power * mult) + (Math.max(0F, eventDamage) * 0.10D);
        if (out < 1D) out = 1D;
        if (out > 2_500_000D) out = 2_500_000D;
        return (float) out;
    }

    public static float getSweepBonusDamage(EntityPlayer player, int mode, float eventDamage) {
        // Armament gets no sweep bonus; any value from Conqueror upward gets 52%, e.g. Ryuo with a
        // bonus of 72.6 gives about 27.6.
        if (mode == MODE_RYUO) return getBonusDamage(player, mode, eventDamage) * 0.38F;
        if (mode >= MODE_CONQUEROR) return getBonusDamage(player, mode, eventDamage) * 0.52F;
        return 0F;
    }

    /**
     * Tells apart damage whose type string starts with "hexhaki" or "hexscythe"; a null type or
     * any exception reads as false.
     */
    public static boolean isInternalHakiDamage(DamageSource source) {
        if (source == null) return false;
	        try {
	            String type = source.func_76355_l();
	            if (type == null) return false;
	            return type.startsWith("hexhaki") || type.startsWith("hexscythe");
	        } catch (Throwable ignored) {
	            return false;
	        }
	    }

    public static double getWillMindPower(EntityPlayer player) {
        if (player == null) return 0D;
        HexPlayerStats.Snapshot stats = HexPlayerStats.snapshot(player);
        double wil = stats.getStatEffective("wil");
        double mnd = stats.getStatEffective("mnd");
        // Will carries 68% and Mind 32%; NaN, infinite or negative sums turn into 0, so callers
        // never see a bad power.
        double weighted = (wil * 0.68D) + (mnd * 0.32D);
        if (Double.isNaN(weighted) || Double.isInfinite(weighted) || weighted < 0D) return 0D;
        return weighted;
    }

    // Logarithmic bonus from Will/Mind power, capped at maxBonus.
    private static float getWillMindCurveBonus(EntityPlayer player, float maxBonus) {
        if (player == null || maxBonus <= 0F) return 0F;
        double weighted = getWillMindPower(player);
        if (weighted <= 0D) return 0F;
        // Adding 1 keeps log10 at 0 or above for non-negative power; power 84 gives 1.929 * 0.06 ≈
        // 0.116, which is then capped at maxBonus.
        double scaled = Math.log10(weighted + 1D) * 0.06D;
        if (scaled < 0D) scaled = 0D;
        if (scaled > maxBonus) scaled = maxBonus;
        return (float) scaled;
    }
}
