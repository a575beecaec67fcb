/*
 * Registers the two shadow flame frames when the block texture atlas is about to stitch, so the
 * icons exist once stitching ends.
 */
package com.example.examplemod.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.TextureStitchEvent;

/** The flame frames ShadowBurnClientFX draws on burning entities. */
@SideOnly(Side.CLIENT)
public class ShadowFireStitch {
    /**
     * Entries are null until the first stitch of the block atlas.
     */
    public static final IIcon[] FLAMES = new IIcon[2];

    @SubscribeEvent
    public void onStitch(TextureStitchEvent.Pre event) {
        // Only the atlas of type 0 receives the frames; that is the block sheet ShadowBurnClientFX
        // binds before drawing them.
        if (event.map.func_130086_a() != 0) return;
        for (int i = 0; i < FLAMES.length; i++) FLAMES[i] = event.map.func_94245_a("hexcolortext:shadow_fire_layer_" + i);
    }
}
