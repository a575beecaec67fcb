// Stand-in for Minecraft 1.7.10's sign tile entity (not Mojang's code): four lines of text.
package net.minecraft.tileentity;

public class TileEntitySign extends TileEntity {
    public String[] field_145915_a = {"", "", "", ""};
    public int field_145918_i = -1;
}
