// Stand-in for Minecraft 1.7.10's GuiInventory (not Mojang's code): the player's slots, drawn as nothing.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer {
    public GuiInventory(EntityPlayer player) {
        super(player.field_71069_bz);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
