// Stand-in for Minecraft 1.7.10's tile entity render dispatcher (not Mojang's code).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map field_147559_m = new HashMap();

    private TileEntityRendererDispatcher() {
        TileEntitySignRenderer sign = new TileEntitySignRenderer();
        sign.func_147497_a(this);
        field_147559_m.put(TileEntitySign.class, sign);
    }

    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        // Looks up the exact class only; the game also tries each superclass in turn.
        TileEntitySpecialRenderer r = (TileEntitySpecialRenderer) field_147559_m.get(tile.getClass());
        if (r != null) r.func_147500_a(tile, x, y, z, partialTicks);
    }
}
