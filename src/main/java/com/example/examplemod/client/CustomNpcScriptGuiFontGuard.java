package com.example.examplemod.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiOpenEvent;

/**
 * Script editors show code, where tags must stay raw: while one is open the game gets the vanilla
 * renderer back. The screen picks its font up when it opens, after this event.
 */
@SideOnly(Side.CLIENT)
public class CustomNpcScriptGuiFontGuard {
    private HexFontRenderer held;

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        boolean script = event.gui != null && CustomNpcHyperTextHooks.isCustomNpcScriptLikeClassName(event.gui.getClass().getName());
        if (script && mc.field_71466_p instanceof HexFontRenderer) {
            held = (HexFontRenderer) mc.field_71466_p;
            mc.field_71466_p = held.getVanillaDelegate();
        } else if (!script && held != null) {
            mc.field_71466_p = held;
            held = null;
        }
    }
}
