// Stand-in for Minecraft 1.7.10's villager trade (not Mojang's code).
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack buy1;
    private final ItemStack buy2;
    private final ItemStack sell;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        this.buy1 = buy1;
        this.buy2 = buy2;
        this.sell = sell;
    }

    public MerchantRecipe(ItemStack buy, ItemStack sell) {
        this(buy, null, sell);
    }

    public ItemStack func_77394_a() { return buy1; }

    public ItemStack func_77396_b() { return buy2; }

    public ItemStack func_77397_d() { return sell; }
}
