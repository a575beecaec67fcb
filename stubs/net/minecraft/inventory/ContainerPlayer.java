// Stand-in for Minecraft 1.7.10's ContainerPlayer (not Mojang's code): the main inventory and
// hotbar slots at their screen positions (no crafting or armour slots); a shift-click moves nothing.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
    }

    public net.minecraft.item.ItemStack func_82846_b(net.minecraft.entity.player.EntityPlayer player, int index) { return null; }
}
