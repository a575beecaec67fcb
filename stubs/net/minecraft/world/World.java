// Stand-in for Minecraft 1.7.10's World (not Mojang's code): a flat world (stone below y 64, air
// above) whose changed blocks are kept by position, its entities and tile entities, time and rand.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public List field_147482_g = new ArrayList();
    protected long totalTime;
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();

    protected World(boolean remote) {
        field_72995_K = remote;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | ((long) z & 0x3FFFFFF);
    }

    public long func_82737_E() { return totalTime; }

    /** The entities this side knows of. */
    protected List<Entity> entities() { return field_72996_f; }

    /**
     * Always adds the entity and returns true, while Minecraft's world can refuse one, as in an
     * unloaded chunk, and Forge first posts a join event.
     */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : entities()) if (e.func_145782_y() == id) return e;
        return null;
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        List out = new ArrayList();
        for (Entity e : entities()) if (type.isInstance(e) && e.field_70121_D.func_72326_a(box)) out.add(e);
        return out;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List out = func_72872_a(Entity.class, box);
        out.remove(except);
        return out;
    }

    /** Ticks every live entity, then drops the dead ones. */
    public void func_72939_s() {
        // Only entities are ticked here, while Minecraft's updateEntities also ticks loaded tile
        // entities, which this world keeps but never updates.
        for (Entity e : new ArrayList<Entity>(field_72996_f)) if (!e.field_70128_L) e.func_70071_h_();
        for (Object e : new ArrayList(field_72996_f)) {
            if (((Entity) e).field_70128_L) {
                field_72996_f.remove(e);
                field_73010_i.remove(e);
            }
        }
    }

    /**
     * Sounds and particles do nothing here, while Minecraft's world hands both to its listeners,
     * which play or draw them.
     */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public Block func_147439_a(int x, int y, int z) {
        Block b = blocks.get(key(x, y, z));
        return b != null ? b : y < 64 && y >= 0 ? Blocks.field_150348_b : Blocks.field_150350_a;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = metas.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    /**
     * The flags are ignored, so no neighbour is notified, the old block's breakBlock is never
     * called and the result is always true.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        blocks.put(key(x, y, z), block);
        metas.put(key(x, y, z), meta);
        func_147455_a(x, y, z, block.createTileEntity(this, meta));
        block.func_149726_b(this, x, y, z);
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) { return func_147465_d(x, y, z, block, 0, 3); }

    public boolean func_147468_f(int x, int y, int z) { return func_147449_b(x, y, z, Blocks.field_150350_a); }

    public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z) == Blocks.field_150350_a; }

    public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(key(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        TileEntity old = tiles.remove(key(x, y, z));
        if (old != null) field_147482_g.remove(old);
        if (tile == null) return;
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(key(x, y, z), tile);
        field_147482_g.add(tile);
    }

    /** The first block with a collision box on the segment (0.05 block steps), with the face entered. */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        // Unlike Minecraft's exact trace, this samples points every 0.05 blocks, so it can miss a
        // corner cut shorter than that, and the hit is the first sample inside a block. Tracing
        // from (0,70,0) down to (0,60,0), it hits block y 63 near 63.95 on side 1.
        double len = from.func_72438_d(to);
        int steps = Math.max(1, (int) Math.ceil(len / 0.05D));
        int px = Integer.MIN_VALUE, py = 0, pz = 0;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t;
            double y = from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t;
            double z = from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t;
            int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
            if (func_147439_a(bx, by, bz).func_149668_a(this, bx, by, bz) != null) {
                int side = px == Integer.MIN_VALUE || py != by ? (py < by ? 0 : 1) : px != bx ? (px < bx ? 4 : 5) : (pz < bz ? 2 : 3);
                return new MovingObjectPosition(bx, by, bz, side, Vec3.func_72443_a(x, y, z));
            }
            px = bx;
            py = by;
            pz = bz;
        }
        return null;
    }

    public EntityPlayer func_72924_a(String name) {
        for (Object p : field_73010_i) if (((EntityPlayer) p).func_70005_c_().equals(name)) return (EntityPlayer) p;
        return null;
    }

    /** scheduleBlockUpdate: only the server world keeps them. */
    public void func_147464_a(int x, int y, int z, Block block, int delay) {
    }
    public net.minecraft.world.storage.MapStorage field_72988_C = new net.minecraft.world.storage.MapStorage();
}
