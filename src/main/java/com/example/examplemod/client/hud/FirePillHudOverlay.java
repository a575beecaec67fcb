package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Fire Pill: a short burn on what is looked at. */
@SideOnly(Side.CLIENT)
public class FirePillHudOverlay extends OrbPowerHudOverlay {
    public FirePillHudOverlay() {
        super(6, "red", 0xFF5A1E);
    }
}
