// Stand-in for Minecraft 1.7.10's server world (not Mojang's code): it keeps the time and ticks
// its entities; particles would be sent to clients, which draw nothing here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    public void func_72835_b() {
        totalTime++;
        func_72955_a(false);
    }

    public void func_147487_a(String particle, double x, double y, double z, int count, double ox, double oy, double oz, double speed) {
    }

    private final List<Object[]> pendingUpdates = new ArrayList<Object[]>();

    public void func_147464_a(int x, int y, int z, Block block, int delay) {
        pendingUpdates.add(new Object[] {x, y, z, block, totalTime + delay});
    }

    /** tickUpdates: runs the scheduled updates that are due, for blocks still in place. */
    public boolean func_72955_a(boolean all) {
        for (Object[] u : new ArrayList<Object[]>(pendingUpdates)) {
            if ((Long) u[4] > totalTime) continue;
            pendingUpdates.remove(u);
            int x = (Integer) u[0], y = (Integer) u[1], z = (Integer) u[2];
            if (func_147439_a(x, y, z) == u[3]) ((Block) u[3]).func_149674_a(this, x, y, z, field_73012_v);
        }
        return !pendingUpdates.isEmpty();
    }
}
