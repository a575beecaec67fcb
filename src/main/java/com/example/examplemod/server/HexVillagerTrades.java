/*
 * Adds randomized trades to villager professions 1, 2 and 3 through VillagerRegistry trade
 * handlers, each holding the gem item. When a villager's trade list is built, its handler rolls
 * costs, picks orb metadata from fixed arrays and adds recipes through the shared helpers. Orbs
 * carry a marker flag and the label of the trade that produced them.
 */
package com.example.examplemod.server;

import com.example.examplemod.block.UselessMaterial2Blocks;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Village trading integration for the mod.
 *
 * <p>Adds custom trades to villager professions:</p>
 * <ul>
 *   <li>Librarian (1): random orbs, sometimes a rarer orb</li>
 *   <li>Priest (2): random orbs, sometimes a rarer orb for emeralds plus a diamond</li>
 *   <li>Blacksmith (3): glowing glass, glow ice and wood blocks, sometimes a rare orb for emeralds plus gold ingots</li>
 * </ul>
 */
public final class HexVillagerTrades {

    /**
     * Boolean flag set on every orb made by these trades; TAG_VILLAGER_SOURCE stores the label
     * passed to orb.
     */
    public static final String TAG_VILLAGER_TRADE_ORB = "HexVillagerTradeOrb";
    public static final String TAG_VILLAGER_SOURCE = "HexVillagerTradeSource";

    /**
     * Set only once a non-null gem item arrives, so a call with null leaves registration open for
     * a later call.
     */
    private static boolean registered;

    private HexVillagerTrades() {}

    public static void register(Item gemItem) {
        if (registered) return;
        if (gemItem == null) return;
        registered = true;

        VillagerRegistry.instance().registerVillageTradeHandler(1, new OrbScholarTrades(gemItem));
        VillagerRegistry.instance().registerVillageTradeHandler(2, new OrbPriestTrades(gemItem));
        VillagerRegistry.instance().registerVillageTradeHandler(3, new HexBlockSmithTrades(gemItem));
    }

    /**
     * A non-positive cost becomes 1. A null list or output skips the trade, which is how an offer
     * for a missing block is dropped.
     */
    private static void addTrade(MerchantRecipeList list, int emeraldCost, ItemStack output) {
        if (list == null || output == null) return;
        int emeralds = emeraldCost <= 0 ? 1 : emeraldCost;
        list.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, emeralds), output));
    }

    /**
     * Uses the same cost rule as addTrade, plus a second required input; the trade is skipped if
     * any argument stack or the list is null.
     */
    private static void addTwoCurrencyTrade(MerchantRecipeList list, int emeraldCost, ItemStack secondCost, ItemStack output) {
        if (list == null || output == null || secondCost == null) return;
        int emeralds = emeraldCost <= 0 ? 1 : emeraldCost;
        list.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, emeralds), secondCost, output));
    }

    private static ItemStack block(Block block, int count) {
        if (block == null) return null;
        return new ItemStack(block, count);
    }

    /**
     * Creates the tag compound if the new stack has none before writing the marker and source; a
     * null source is stored as "villager".
     */
    private static ItemStack orb(Item gemItem, int color, String source) {
        ItemStack stack = new ItemStack(gemItem, 1, color);
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }
        tag.func_74757_a(TAG_VILLAGER_TRADE_ORB, true);
        tag.func_74778_a(TAG_VILLAGER_SOURCE, source == null ? "villager" : source);
        return stack;
    }

    /**
     * A null or empty array gives 0, and a null Random is replaced by a fresh one.
     */
    private static int randomFrom(Random random, int[] values) {
        if (values == null || values.length == 0) return 0;
        Random rng = random == null ? new Random() : random;
        return values[rng.nextInt(values.length)];
    }

    private static final class OrbScholarTrades implements VillagerRegistry.IVillageTradeHandler {
        private final Item gemItem;

        private OrbScholarTrades(Item gemItem) {
            this.gemItem = gemItem;
        }

        /**
         * Arguments evaluate left to right, so each cost roll draws from random before its
         * metadata pick, and reordering them changes the trades a given random sequence yields.
         * Costs span 10–16 and 14–22; a one-in-four roll adds a third orb at 28–36.
         */
        @Override
        public void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList list, Random random) {
            addTrade(list, 10 + random.nextInt(7), orb(gemItem, randomFrom(random, new int[]{0, 1, 6, 7, 8, 9}), "librarian"));
            addTrade(list, 14 + random.nextInt(9), orb(gemItem, randomFrom(random, new int[]{10, 11, 16, 17, 20, 21}), "librarian"));
            if (random.nextInt(4) == 0) {
                addTrade(list, 28 + random.nextInt(9), orb(gemItem, randomFrom(random, new int[]{22, 23, 28, 29, 30, 31, 32, 33}), "librarian_rare"));
            }
        }
    }

    private static final class OrbPriestTrades implements VillagerRegistry.IVillageTradeHandler {
        private final Item gemItem;

        private OrbPriestTrades(Item gemItem) {
            this.gemItem = gemItem;
        }

        /**
         * One orb at 18–27 every time; a one-in-three roll adds an orb costing 34–44 plus one
         * Items.field_151045_i.
         */
        @Override
        public void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList list, Random random) {
            addTrade(list, 18 + random.nextInt(10), orb(gemItem, randomFrom(random, new int[]{10, 11, 14, 15, 22, 23}), "priest"));
            if (random.nextInt(3) == 0) {
                addTwoCurrencyTrade(list, 34 + random.nextInt(11), new ItemStack(Items.field_151045_i, 1), orb(gemItem, randomFrom(random, new int[]{2, 3, 4, 5, 12, 13, 31}), "priest_rare"));
            }
        }
    }

    private static final class HexBlockSmithTrades implements VillagerRegistry.IVillageTradeHandler {
        private final Item gemItem;

        private HexBlockSmithTrades(Item gemItem) {
            this.gemItem = gemItem;
        }

        /**
         * Four glass colors at 3–5 for 4 blocks and glow ice at 5–8 for 6, then exactly one of two
         * woods at 6–9 for 8.
         */
        @Override
        public void manipulateTradesForVillager(EntityVillager villager, MerchantRecipeList list, Random random) {
            addTrade(list, 3 + random.nextInt(3), block(UselessMaterial2Blocks.GLOW_BLUE_GLASS, 4));
            addTrade(list, 3 + random.nextInt(3), block(UselessMaterial2Blocks.GLOW_CYAN_GLASS, 4));
            addTrade(list, 3 + random.nextInt(3), block(UselessMaterial2Blocks.GLOW_MAGENTA_GLASS, 4));
            addTrade(list, 3 + random.nextInt(3), block(UselessMaterial2Blocks.GLOW_PINK_GLASS, 4));
            addTrade(list, 5 + random.nextInt(4), block(UselessMaterial2Blocks.GLOW_ICE, 6));

            if (random.nextBoolean()) {
                addTrade(list, 6 + random.nextInt(4), block(UselessMaterial2Blocks.BLUEBERRY_WOOD, 8));
            } else {
                addTrade(list, 6 + random.nextInt(4), block(UselessMaterial2Blocks.PURPLE_WOOD, 8));
            }

            // One-in-three chance, cost 8–12 for 6 blocks.
            if (random.nextInt(3) == 0) {
                addTrade(list, 8 + random.nextInt(5), block(UselessMaterial2Blocks.DIAMOND_WOOD, 6));
            }

            // One-in-five chance of an orb costing 24–32 plus four Items.field_151043_k.
            if (random.nextInt(5) == 0) {
                addTwoCurrencyTrade(list, 24 + random.nextInt(9), new ItemStack(Items.field_151043_k, 4), orb(gemItem, randomFrom(random, new int[]{2, 3, 4, 5, 28, 29, 30, 32, 33}), "blacksmith_rare"));
            }
        }
    }
}
