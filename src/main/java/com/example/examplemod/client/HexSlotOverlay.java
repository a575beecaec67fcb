/*
 * Draws a row of socket dots under every socketed stack in any container screen after the screen
 * has drawn. Each slot's position is offset from the assumed panel corner, and each stack's fill
 * count comes from HexSocketAPI.
 */
package com.example.examplemod.client;

import com.example.examplemod.api.HexSocketAPI;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws one dot per socket under each socketed item in inventory screens: filled bright, empty grey.
 */
@SideOnly(Side.CLIENT)
public class HexSlotOverlay {

    /**
     * Guards register so a repeat call does not add a second listener, which would draw every row
     * twice.
     */
    private static boolean registered;

    public static void register() {
        if (registered) return;
        registered = true;
        MinecraftForge.EVENT_BUS.register(new HexSlotOverlay());
    }

    @SubscribeEvent
    public void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!(event.gui instanceof GuiContainer)) return;
        GuiContainer gui = (GuiContainer) event.gui;
        // The panel position is not public; these screens all centre the standard 176x166 panel.
        int left = (gui.field_146294_l - 176) / 2;
        int top = (gui.field_146295_m - 166) / 2;
        // Walks every slot of the open container, the player's own inventory slots included, not
        // just the visible item grid.
        for (Object o : gui.field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            ItemStack stack = slot.func_75211_c();
            if (!HexSocketAPI.hasSocketData(stack)) continue;
            String dots = "";
            // The first getSocketsFilled dots get the bright code and the rest the grey one; with
            // three sockets and one filled this gives bright, grey, grey.
            for (int i = 0; i < HexSocketAPI.MAX_SOCKETS; i++) dots += i < HexSocketAPI.getSocketsFilled(stack) ? "§d•" : "§8•";
            // Drawn with shadow, ten pixels below the slot's top-left corner; the colour codes in
            // the string override the white (-1) base colour.
            Minecraft.func_71410_x().field_71466_p.func_78261_a(dots, left + slot.field_75223_e, top + slot.field_75221_f + 10, -1);
        }
    }
}
