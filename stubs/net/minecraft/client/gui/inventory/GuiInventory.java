// Stand-in for Minecraft 1.7.10's GuiInventory (not Mojang's code): draws each filled main slot as text, in place of icons.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;

public class GuiInventory extends GuiContainer {
    private final EntityPlayer player;

    public GuiInventory(EntityPlayer player) {
        super(new ContainerPlayer(player.field_71071_by));
        this.player = player;
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        ItemStack[] main = player.field_71071_by.field_70462_a;
        for (int i = 0; i < main.length; i++) {
            if (main[i] != null) field_146289_q.func_78276_b(i + ": " + main[i].field_77994_a + " " + main[i].func_82833_r(), 8, 10 * i, 0x404040);
        }
    }
}
