// Stand-in for Minecraft 1.7.10's InventoryBasic (not Mojang's code): a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] field_70482_c;

    public InventoryBasic(String title, boolean customName, int size) { field_70482_c = new ItemStack[size]; }

    public ItemStack func_70301_a(int slot) { return field_70482_c[slot]; }

    public void func_70299_a(int slot, ItemStack stack) { field_70482_c[slot] = stack; }

    public void func_70296_d() {
    }
}
