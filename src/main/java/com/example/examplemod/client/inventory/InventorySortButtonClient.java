package com.example.examplemod.client.inventory;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketInventorySort;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraftforge.client.event.GuiScreenEvent;

@SideOnly(Side.CLIENT)
public class InventorySortButtonClient {
    /** Far from the small ids vanilla and other mods give their buttons. */
    public static final int BUTTON_ID = 8310;

    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event) {
        if (!(event.gui instanceof GuiInventory)) return;
        // Right of the 176 x 166 panel's top corner, clear of its slots.
        event.buttonList.add(new GuiButton(BUTTON_ID, (event.gui.field_146294_l + 176) / 2 + 2, (event.gui.field_146295_m - 166) / 2, 30, 14, "Sort"));
    }

    @SubscribeEvent
    public void onAction(GuiScreenEvent.ActionPerformedEvent.Post event) {
        if (event.gui instanceof GuiInventory && event.button.field_146127_k == BUTTON_ID) HexFracNet.CHANNEL.sendToServer(new PacketInventorySort());
    }
}
