// Stand-in for Minecraft 1.7.10's GuiInventory (not Mojang's code): draws each filled main slot as text, in place of icons.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class GuiInventory extends GuiScreen {
    private final EntityPlayer player;

    public GuiInventory(EntityPlayer player) {
        this.player = player;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        ItemStack[] main = player.field_71071_by.field_70462_a;
        for (int i = 0; i < main.length; i++) {
            if (main[i] != null) field_146289_q.func_78276_b(i + ": " + main[i].field_77994_a + " " + main[i].func_82833_r(), 8, 10 * i, 0x404040);
        }
    }
}
