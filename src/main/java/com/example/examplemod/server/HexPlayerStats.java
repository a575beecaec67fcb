package com.example.examplemod.server;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The player's attributes as the other mod keeps them: in the PlayerPersisted compound of the
 * entity data, the same store the body value lives in. Without that mod every stat reads 0.
 */
public class HexPlayerStats {
    /** Short stat names, in the order /hexstats prints them, and the other mod's key for each. */
    public static final String[] STATS = {"str", "dex", "con", "wil", "mnd", "spi"};
    private static final String[] KEYS = {"jrmcStrI", "jrmcDexI", "jrmcCnsI", "jrmcWilI", "jrmcIntI", "jrmcCncI"};

    public static Snapshot snapshot(EntityPlayer player) {
        Snapshot s = new Snapshot();
        // func_74775_l gives an empty compound when the key is missing, so every stat reads 0.
        NBTTagCompound store = player == null ? new NBTTagCompound() : player.getEntityData().func_74775_l("PlayerPersisted");
        for (int i = 0; i < STATS.length; i++) s.values[i] = store.func_74769_h(KEYS[i]);
        return s;
    }

    public static final class Snapshot {
        private final double[] values = new double[STATS.length];

        public double getStatEffective(String stat) {
            for (int i = 0; i < STATS.length; i++) if (STATS[i].equals(stat)) return values[i];
            return 0.0D;
        }
    }
}
