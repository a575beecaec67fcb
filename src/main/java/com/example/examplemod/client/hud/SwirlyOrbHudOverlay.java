/*
 * Passes the values 4, "blue" and 0x4BE3FF to the shared orb power HUD overlay.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Swirly: a void push. */
@SideOnly(Side.CLIENT)
public class SwirlyOrbHudOverlay extends OrbPowerHudOverlay {
    public SwirlyOrbHudOverlay() {
        super(4, "blue", 0x4BE3FF);
    }
}
