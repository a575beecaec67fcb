/*
 * Sets up the shared orb HUD row for orb kind 0, drawn with the yellow palette.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Hex Light: the solar beam. */
@SideOnly(Side.CLIENT)
public class HexLightHudOverlay extends OrbPowerHudOverlay {
    public HexLightHudOverlay() {
        super(0, "yellow", 0xFFE066);
    }
}
