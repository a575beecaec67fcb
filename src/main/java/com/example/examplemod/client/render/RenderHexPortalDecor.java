package com.example.examplemod.client.render;

import com.example.examplemod.block.BlockHexPortalDecor;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

/**
 * The portal block drawn in its colour; in slots it shows its flat icon.
 */
@SideOnly(Side.CLIENT)
public class RenderHexPortalDecor implements ISimpleBlockRenderingHandler {
    public static int RENDER_ID;

    public static void register() {
        RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new RenderHexPortalDecor());
    }

    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
    }

    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        int c = ((BlockHexPortalDecor) block).colour;
        // The rainbow's hue goes by position: chunks sit in display lists, so a timed one would not move.
        if (c < 0) c = Color.HSBtoRGB((x + y + z & 15) / 16.0F, 0.8F, 1.0F);
        return renderer.func_147736_d(block, x, y, z, (c >> 16 & 255) / 255.0F, (c >> 8 & 255) / 255.0F, (c & 255) / 255.0F);
    }

    public boolean shouldRender3DInInventory(int modelId) { return false; }

    public int getRenderId() { return RENDER_ID; }
}
