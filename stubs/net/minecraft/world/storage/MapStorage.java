// Stand-in for Minecraft 1.7.10's MapStorage (not Mojang's code): saved data by name, in memory only (no disk here).
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public WorldSavedData func_75742_a(Class type, String name) { return loaded.get(name); }

    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }
}
