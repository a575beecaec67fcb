// Stand-in for Minecraft 1.7.10's Container (not Mojang's code). Client and server share item
// stacks here, so sending changes has nothing to do.
package net.minecraft.inventory;

public class Container {
    public void func_75142_b() {
    }

    public java.util.List field_75151_b = new java.util.ArrayList();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) { return (Slot) field_75151_b.get(index); }

    public void func_75141_a(int index, net.minecraft.item.ItemStack stack) { func_75139_a(index).func_75215_d(stack); }

    /** Shift-click's move; this base one moves nothing and hands the slot's stack back, as the game's does. */
    public net.minecraft.item.ItemStack func_82846_b(net.minecraft.entity.player.EntityPlayer player, int index) {
        return func_75139_a(index).func_75211_c();
    }

    /**
     * A left click on a slot: pick its stack up onto the cursor, put the cursor's down, merge or swap.
     * A shift-click (mode 1) moves the stack and, as in the game, is retried while the slot still
     * holds the same item.
     */
    public net.minecraft.item.ItemStack func_75144_a(int slotId, int button, int mode, net.minecraft.entity.player.EntityPlayer player) {
        Slot slot = func_75139_a(slotId);
        if (mode == 1) {
            net.minecraft.item.ItemStack moved = func_82846_b(player, slotId);
            if (moved != null && slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) func_75144_a(slotId, button, 1, player);
            return moved;
        }
        net.minecraft.entity.player.InventoryPlayer inv = player.field_71071_by;
        net.minecraft.item.ItemStack cursor = inv.func_70445_o(), in = slot.func_75211_c();
        if (cursor != null && in != null && in.func_77969_a(cursor) && net.minecraft.item.ItemStack.func_77970_a(in, cursor)) {
            int move = Math.min(cursor.field_77994_a, in.func_77976_d() - in.field_77994_a);
            in.field_77994_a += move;
            cursor.field_77994_a -= move;
            inv.func_70437_b(cursor.field_77994_a > 0 ? cursor : null);
            slot.func_75218_e();
        } else {
            inv.func_70437_b(in);
            slot.func_75215_d(cursor);
        }
        return in;
    }

    /** The cursor's stack goes back into the inventory when the screen closes. */
    public void func_75134_a(net.minecraft.entity.player.EntityPlayer player) {
        net.minecraft.item.ItemStack cursor = player.field_71071_by.func_70445_o();
        if (cursor != null) player.field_71071_by.func_70441_a(cursor);
        player.field_71071_by.func_70437_b(null);
    }
}
