package com.example.examplemod.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockShadowFire extends Block {
    public BlockShadowFire() {
        super(Material.field_151576_e);
    }
}
