/*
 * The sheet form of the portal block: same colour and behaviour as the cube, drawn by its own
 * renderer.
 */
package com.example.examplemod.block;

public class BlockHexPortalFlat extends BlockHexPortalDecor {
    public static int RENDER_ID;

    public BlockHexPortalFlat(int colour) {
        super(colour);
    }

    public int func_149645_b() { return RENDER_ID; }
}
