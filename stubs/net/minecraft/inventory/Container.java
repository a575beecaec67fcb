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
}
