// Stand-in for Minecraft 1.7.10's MapStorage (not Mojang's code): a world's saved data by name, kept
// in memory only, since the stand-in world is never written to disk.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldSavedData;

public class MapStorage {
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public WorldSavedData func_75742_a(Class type, String name) { return loaded.get(name); }

    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }
}
