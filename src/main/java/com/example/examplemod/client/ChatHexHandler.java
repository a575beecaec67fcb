package com.example.examplemod.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

/**
 * Puts the hex renderer in as the game's font renderer, so chat, tooltips and screens draw tags.
 * It waits for the first client tick because the game's own renderer is made after mod init.
 */
@SideOnly(Side.CLIENT)
public class ChatHexHandler {
    private boolean installed;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (installed) return;
        installed = true;
        Minecraft mc = Minecraft.func_71410_x();
        if (!(mc.field_71466_p instanceof HexFontRenderer)) mc.field_71466_p = new HexFontRenderer(mc.field_71466_p);
    }
}
