package com.example.examplemod.client;

import com.example.examplemod.ModConfig;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Applies edits made in the config screen without a restart.
 */
@SideOnly(Side.CLIENT)
public class ClientConfigReload {

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Every mod's config screen fires this event, so only our own id reloads.
        if ("hexcolortext".equals(event.modID)) {
            ModConfig.sync();
        }
    }
}
