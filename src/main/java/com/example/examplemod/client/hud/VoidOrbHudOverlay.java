package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Void: a void pull where looked. */
@SideOnly(Side.CLIENT)
public class VoidOrbHudOverlay extends OrbPowerHudOverlay {
    public VoidOrbHudOverlay() {
        super(2, "purple", 0x9B4BFF);
    }
}
