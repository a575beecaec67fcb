// Stand-in for Minecraft 1.7.10's vanilla blocks (not Mojang's code): the ones the mod names,
// each registered with its item form.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.world.World;

public class Blocks {
    public static final Block field_150350_a = reg("air", new Block(Material.field_151579_a));
    public static final Block field_150348_b = reg("stone", new Block(Material.field_151576_e));
    public static final Block field_150343_Z = reg("obsidian", new Block(Material.field_151576_e));
    public static final Block field_150344_f = reg("planks", new Block(Material.field_151575_d));
    public static final Block field_150472_an = reg("standing_sign", new Block(Material.field_151575_d) {
        public TileEntity createTileEntity(World world, int meta) { return new TileEntitySign(); }
    });

    /**
     * Registers by name only, and each block is a plain Block of just a material, without the
     * game's hardness, resistance or step sound.
     */
    private static Block reg(String name, Block block) {
        block.func_149663_c(name);
        Block.field_149771_c.func_82595_a(name, block);
        Item.field_150901_e.func_82595_a(name, new ItemBlock(block));
        return block;
    }
    public static final Block field_150359_w = reg("glass", new Block(Material.field_151592_s));
    public static final Block field_150432_aD = reg("ice", new Block(Material.field_151592_s));
    public static final Block field_150403_cj = reg("packed_ice", new Block(Material.field_151592_s));
    public static final Block field_150339_S = reg("iron_block", new Block(Material.field_151573_f));
    public static final Block field_150340_R = reg("gold_block", new Block(Material.field_151573_f));
    public static final Block field_150484_ah = reg("diamond_block", new Block(Material.field_151573_f));
    public static final Block field_150475_bE = reg("emerald_block", new Block(Material.field_151573_f));
}
