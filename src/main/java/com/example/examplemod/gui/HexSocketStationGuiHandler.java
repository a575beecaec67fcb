package com.example.examplemod.gui;

import com.example.examplemod.api.HexSocketAPI;
import com.example.examplemod.client.hud.HexOrbHudStyle;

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
        return new ContainerSocketStation(player);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return new GuiSocketStation(new ContainerSocketStation(player));
    }

    public static class ContainerSocketStation extends Container {
        private final InventoryBasic slots = new InventoryBasic("Socket Station", false, 2);
        private final EntityPlayer owner;

        /** Slots 0 and 1 are the station's; the player's own slots follow, so stacks can be moved in and out. */
        public ContainerSocketStation(EntityPlayer player) {
            owner = player;
            func_75146_a(new StationSlot(0, 56));
            func_75146_a(new StationSlot(1, 104));
            for (int i = 0; i < 36; i++) func_75146_a(new Slot(player.field_71071_by, i, 8 + (i % 9) * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
        }

        /** What is left in the station goes back to the player, so closing the screen loses nothing. */
        @Override
        public void func_75134_a(EntityPlayer player) {
            super.func_75134_a(player);
            for (int i = 0; i < 2; i++) {
                if (slots.func_70301_a(i) != null && !player.field_71071_by.func_70441_a(slots.func_70301_a(i))) continue;
                slots.func_70299_a(i, null);
            }
        }

        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }

        /** A shift-click moves nothing; the base one hands the stack back, and the game retries that click without end. */
        @Override
        public ItemStack func_82846_b(EntityPlayer player, int index) {
            return null;
        }

        /** A slot's change hook is where the game reports every stack put in or taken out. */
        private class StationSlot extends Slot {
            StationSlot(int index, int x) {
                super(slots, index, x, 35);
            }

            @Override
            public void func_75218_e() {
                super.func_75218_e();
                // Only the server sockets; the client's copy is told the result, and socketing there too would count the gem twice.
                if (owner.field_70170_p.field_72995_K) return;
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

        /** The game draws only the stacks: the panel and the frames of the station's two slots are drawn here. */
        @Override
        protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
            HexOrbHudStyle.drawPanel(field_147003_i, field_147009_r, field_146999_f, field_147000_g, 0xB44BFF);
            for (int i = 0; i < 2; i++) {
                Slot s = field_147002_h.func_75139_a(i);
                int x = field_147003_i + s.field_75223_e, y = field_147009_r + s.field_75221_f;
                func_73734_a(x - 1, y - 1, x + 17, y + 17, 0xFF101018);
            }
        }
    }
}
