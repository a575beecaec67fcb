package com.example.examplemod.item;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class ItemShadowIgniter extends Item {
    public ItemShadowIgniter(Block fire) {
    }
}
