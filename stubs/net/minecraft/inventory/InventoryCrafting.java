// Stand-in for Minecraft 1.7.10's crafting grid (not Mojang's code).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting {
    private final ItemStack[] field_70466_a;
    private final int field_70464_b;

    public InventoryCrafting(Container container, int width, int height) {
        field_70466_a = new ItemStack[width * height];
        field_70464_b = width;
    }

    public int func_70302_i_() { return field_70466_a.length; }

    public ItemStack func_70301_a(int slot) { return slot < field_70466_a.length ? field_70466_a[slot] : null; }

    public ItemStack func_70463_b(int column, int row) {
        return column >= 0 && column < field_70464_b ? func_70301_a(column + row * field_70464_b) : null;
    }

    /**
     * The game's grid also tells its container that the grid changed; this stub tells nothing.
     */
    public void func_70299_a(int slot, ItemStack stack) { field_70466_a[slot] = stack; }
}
