// Stand-in for Minecraft 1.7.10's client world (not Mojang's code). In place of the spawn and
// time packets, it reads the server world's entities and time, with the client's own player in
// place of the server one.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final World server;

    public WorldClient(World server) {
        super(true);
        this.server = server;
        this.field_147482_g = server.field_147482_g;
    }

    public long func_82737_E() { return server.func_82737_E(); }

    protected List<Entity> entities() {
        List<Entity> out = new ArrayList<Entity>();
        for (Object o : server.field_72996_f) {
            if (!(o instanceof EntityPlayerMP)) out.add((Entity) o);
        }
        for (Object o : field_72996_f) if (o instanceof EntityPlayer) out.add((Entity) o);
        return out;
    }

    public Block func_147439_a(int x, int y, int z) { return server.func_147439_a(x, y, z); }

    public int func_72805_g(int x, int y, int z) { return server.func_72805_g(x, y, z); }

    public TileEntity func_147438_o(int x, int y, int z) { return server.func_147438_o(x, y, z); }

    /** Particles spawned on the client, by name, in place of drawing them. */
    public final List<String> particles = new ArrayList<String>();

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }
}
