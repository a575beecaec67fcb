// Stand-in for Minecraft 1.7.10's Block (not Mojang's code): names, tab, light, and a full-cube
// collision box.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

/**
 * Imitates block setup by chained setters and lookup by name; only the collision box differs
 * noticeably.
 */
public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

    protected final Material field_149764_J;
    private String field_149770_b = "";
    protected String field_149768_d;
    private CreativeTabs field_149772_a;
    protected int field_149784_t;

    public Block(Material material) {
        field_149764_J = material;
    }

    public static Block func_149684_b(String name) {
        Object b = field_149771_c.func_82594_a(name);
        return b instanceof Block ? (Block) b : null;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public String func_149739_a() { return "tile." + field_149770_b; }

    public Block func_149658_d(String texture) {
        field_149768_d = texture;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public CreativeTabs func_149708_J() { return field_149772_a; }

    public Block func_149715_a(float light) {
        field_149784_t = (int) (15.0F * light);
        return this;
    }

    /**
     * Always a whole unit cube, or null for one material, unlike Minecraft, which builds the box
     * from the block's bounds fields.
     */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return field_149764_J == Material.field_151579_a ? null : AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    public TileEntity createTileEntity(World world, int meta) { return null; }

    public String toString() { return String.valueOf(field_149771_c.func_148750_c(this)); }

    /** onBlockAdded */
    public void func_149726_b(World world, int x, int y, int z) {
    }

    /** updateTick: a scheduled update is due. */
    public void func_149674_a(World world, int x, int y, int z, Random rand) {
    }

    /** onEntityCollidedWithBlock */
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    public int func_149645_b() { return 0; }
}
