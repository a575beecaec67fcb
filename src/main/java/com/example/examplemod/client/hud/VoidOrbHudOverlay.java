package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Void orb; its power is a void pull where the player looks. */
@SideOnly(Side.CLIENT)
public class VoidOrbHudOverlay extends OrbPowerHudOverlay {
    public VoidOrbHudOverlay() {
        super(2, "purple", 0x9B4BFF);
    }
}
