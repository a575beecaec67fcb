package com.example.examplemod.server;

import net.minecraft.item.Item;

public class HexOrbRoller {
    public HexOrbRoller(Item gem) {
    }
}
