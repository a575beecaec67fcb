/*
 * Lists one row per player from two parallel arrays, where counts needs at least as many entries
 * as names. Each click turns its button id back into a row and an action, then sends a select or
 * delete request to the server; the screen itself stays open.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexMasterDeleteRequest;
import com.example.examplemod.network.PacketHexMasterSelectRequest;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/** The /hexmaster list: per online player, button 2i selects it and button 2i+1 deletes its hex data. */
@SideOnly(Side.CLIENT)
public class GuiHexMaster extends GuiScreen {
    private final String[] names;
    private final int[] counts;

    private GuiHexMaster(String[] names, int[] counts) {
        this.names = names;
        this.counts = counts;
    }

    /** Keeps client classes out of the packet class. */
    public static void open(String[] names, int[] counts) {
        Minecraft.func_71410_x().func_147108_a(new GuiHexMaster(names, counts));
    }

    @Override
    public void func_73866_w_() {
        for (int i = 0; i < names.length; i++) {
            // Row i sits at y = 30 + 22i, so i = 1 gives buttons 2 and 3 at y = 52.
            field_146292_n.add(new GuiButton(2 * i, field_146294_l / 2 - 150, 30 + 22 * i, 200, 20, "Select " + names[i] + " (" + counts[i] + " hex entries)"));
            field_146292_n.add(new GuiButton(2 * i + 1, field_146294_l / 2 + 54, 30 + 22 * i, 96, 20, "Delete " + names[i]));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Button 3 gives names[1] and, being odd, sends a delete request.
        String name = names[button.field_146127_k / 2];
        HexFracNet.CHANNEL.sendToServer(button.field_146127_k % 2 == 0 ? new PacketHexMasterSelectRequest(name) : new PacketHexMasterDeleteRequest(name));
    }
}
