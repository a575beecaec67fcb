package com.example.examplemod.gui;

import com.example.examplemod.api.HexSocketAPI;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The socket station: an item slot and a gem slot; once both hold something the gem goes into a
 * socket of the item.
 */
public class HexSocketStationGuiHandler implements IGuiHandler {
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return new ContainerSocketStation();
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return new GuiSocketStation(new ContainerSocketStation());
    }

    public static class ContainerSocketStation extends Container {
        private final InventoryBasic slots = new InventoryBasic("Socket Station", false, 2);

        public ContainerSocketStation() {
            func_75146_a(new StationSlot(0, 56));
            func_75146_a(new StationSlot(1, 104));
        }

        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }

        /** A slot's change hook is where the game reports every stack put in or taken out. */
        private class StationSlot extends Slot {
            StationSlot(int index, int x) {
                super(slots, index, x, 35);
            }

            @Override
            public void func_75218_e() {
                super.func_75218_e();
                ItemStack gem = slots.func_70301_a(1);
                if (HexSocketAPI.addGem(slots.func_70301_a(0), gem) && --gem.field_77994_a <= 0) slots.func_70299_a(1, null);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public static class GuiSocketStation extends GuiContainer {
        public GuiSocketStation(Container container) {
            super(container);
        }

        @Override
        protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        }
    }
}
