// Stand-in for Minecraft 1.7.10's chest loot entry (not Mojang's code): a stack and its weight.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent {
    public ItemStack field_76297_b;
    public int field_76292_a;

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        field_76297_b = stack;
        field_76292_a = weight;
    }
}
