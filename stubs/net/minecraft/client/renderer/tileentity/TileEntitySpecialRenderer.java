// Stand-in for Minecraft 1.7.10's tile entity renderer base (not Mojang's code).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    protected TileEntityRendererDispatcher field_147501_a;

    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { field_147501_a = dispatcher; }

    protected void func_147499_a(ResourceLocation texture) {
        // Unlike the game's, this ignores the dispatcher and its null texture-manager check.
        net.minecraft.client.Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }

    public FontRenderer func_147498_b() { return net.minecraft.client.Minecraft.func_71410_x().field_71466_p; }
}
