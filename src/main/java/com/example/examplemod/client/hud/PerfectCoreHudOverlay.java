package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Perfect Core: area damage round the player. */
@SideOnly(Side.CLIENT)
public class PerfectCoreHudOverlay extends OrbPowerHudOverlay {
    public PerfectCoreHudOverlay() {
        super(5, "pink", 0xFFF0FF);
    }
}
