package com.example.examplemod.server;

import net.minecraft.entity.player.EntityPlayer;

public class HexPlayerStats {
    public static Snapshot snapshot(EntityPlayer player) {
        return new Snapshot();
    }

    public static final class Snapshot {
        public double getStatEffective(String stat) {
            return 0.0D;
        }
    }
}
