package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Darkfire Pill: a long burn on what is looked at. */
@SideOnly(Side.CLIENT)
public class DarkfirePillHudOverlay extends OrbPowerHudOverlay {
    public DarkfirePillHudOverlay() {
        super(3, "purple", 0x5A1E8C);
    }
}
