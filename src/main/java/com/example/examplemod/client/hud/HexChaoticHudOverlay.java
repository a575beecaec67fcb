/*
 * Binds the shared orb HUD row to orb kind 1, with the pink bar palette and colour 0xFF4FE8.
 */
package com.example.examplemod.client.hud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/** Chaotic: area damage where looked. */
@SideOnly(Side.CLIENT)
public class HexChaoticHudOverlay extends OrbPowerHudOverlay {
    public HexChaoticHudOverlay() {
        super(1, "pink", 0xFF4FE8);
    }
}
