// Stand-in for Minecraft 1.7.10's player inventory (not Mojang's code): 36 main slots (0 to 8
// are the hotbar), 4 armour slots and the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer implements net.minecraft.inventory.IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70301_a(int slot) {
        return slot < 36 ? field_70462_a[slot] : field_70460_b[slot - 36];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < 36) field_70462_a[slot] = stack;
        else field_70460_b[slot - 36] = stack;
    }

    public int func_70302_i_() { return 40; }

    /** Merges into equal stacks first, then the first empty slot; false when nothing fit. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        for (ItemStack s : field_70462_a) {
            if (s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack)) {
                int move = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
                s.field_77994_a += move;
                stack.field_77994_a -= move;
                if (stack.field_77994_a <= 0) return true;
            }
        }
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
                return true;
            }
        }
        return false;
    }

    public void func_70296_d() {
    }

    /** The stack held on the cursor in an open container screen. */
    private ItemStack field_70457_g;

    public void func_70437_b(ItemStack stack) { field_70457_g = stack; }

    public ItemStack func_70445_o() { return field_70457_g; }
}
