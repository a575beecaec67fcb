package com.example.examplemod.block;

import com.example.examplemod.api.HexOrbEffectsAPI;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Not a BlockFire: it never spreads, goes out on its own, and burns with the orb power's shadow burn.
 */
public class BlockShadowFire extends Block {
    public BlockShadowFire() {
        super(Material.field_151581_o);
        func_149663_c("shadow_fire").func_149658_d("hexcolortext:shadow_fire").func_149715_a(1.0F);
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }

    /** Not opaque, so the faces of the blocks next to it are still drawn. */
    public boolean func_149662_c() { return false; }

    /** Crossed squares, as flowers are drawn; the vanilla fire renderer only takes BlockFire. */
    public int func_149645_b() { return 1; }

    public void func_149726_b(World world, int x, int y, int z) {
        world.func_147464_a(x, y, z, this, 200);
    }

    public void func_149674_a(World world, int x, int y, int z, Random rand) {
        world.func_147468_f(x, y, z);
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        if (!world.field_72995_K && entity instanceof EntityLivingBase) HexOrbEffectsAPI.scriptBurn(null, entity, 60, 2.0F);
    }
}
