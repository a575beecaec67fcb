package com.example.examplemod.item;

import net.minecraft.item.Item;

public class ItemGemIcons extends Item {
}
