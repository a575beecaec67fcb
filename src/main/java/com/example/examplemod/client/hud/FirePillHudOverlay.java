package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Fire Pill; its power is a short burn on the entity looked at. */
@SideOnly(Side.CLIENT)
public class FirePillHudOverlay extends OrbPowerHudOverlay {
    public FirePillHudOverlay() {
        super(6, "red", 0xFF5A1E);
    }
}
