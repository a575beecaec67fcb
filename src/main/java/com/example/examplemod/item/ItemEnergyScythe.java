package com.example.examplemod.item;

import net.minecraft.item.Item;

public class ItemEnergyScythe extends Item {
    private final int stage;

    public ItemEnergyScythe(String name, int stage, int displayDamage, String texture) {
        this.stage = stage;
    }

    public int getEvolutionStage() {
        return stage;
    }
}
