package com.example.examplemod.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A glowing portal cube to walk through, drawn in its colour by its own renderer.
 */
public class BlockHexPortalDecor extends Block {
    /** Set by the client proxy once the renderer has its id. */
    public static int RENDER_ID;

    /** 0xRRGGBB, or -1 for the rainbow. */
    public final int colour;

    public BlockHexPortalDecor(int colour) {
        super(Material.field_151592_s);
        this.colour = colour;
        func_149715_a(1.0F);
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }

    public boolean func_149662_c() { return false; }

    public int func_149645_b() { return RENDER_ID; }
}
