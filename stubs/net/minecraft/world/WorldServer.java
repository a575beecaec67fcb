// Stand-in for Minecraft 1.7.10's server world (not Mojang's code): it keeps the time and ticks
// its entities; particles would be sent to clients, which draw nothing here.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    public void func_72835_b() {
        totalTime++;
    }

    public void func_147487_a(String particle, double x, double y, double z, int count, double ox, double oy, double oz, double speed) {
    }
}
