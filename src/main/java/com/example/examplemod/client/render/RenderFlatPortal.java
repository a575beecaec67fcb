/*
 * Reuses the portal decor block renderer under its own render id, shrinking the block's bounds
 * before it hands off to the parent.
 */
package com.example.examplemod.client.render;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * The flat portal: the coloured block squashed to a sheet one pixel thick on the floor.
 */
@SideOnly(Side.CLIENT)
public class RenderFlatPortal extends RenderHexPortalDecor {
    public static int RENDER_ID;

    public static void register() {
        RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new RenderFlatPortal());
    }

    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // A height of 0.0625 is one sixteenth of a block, the one-pixel sheet.
        renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
        boolean drawn = super.renderWorldBlock(world, x, y, z, block, modelId, renderer);
        // The bounds are set back to a full cube, so later blocks drawn through the same
        // RenderBlocks are not left flattened.
        renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
        return drawn;
    }

    public int getRenderId() { return RENDER_ID; }
}
