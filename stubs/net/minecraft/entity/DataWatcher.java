// Stand-in for Minecraft 1.7.10's DataWatcher (not Mojang's code): numbered values an entity
// shares with its client copy. Client and server share entity objects here, so no sync is needed.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
    }

    public void func_75682_a(int id, Object value) {
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        if (!values.containsKey(id)) throw new IllegalArgumentException("Unknown data watcher id " + id);
        values.put(id, value);
    }

    public byte func_75683_a(int id) { return ((Byte) values.get(id)).byteValue(); }

    public int func_75679_c(int id) { return ((Integer) values.get(id)).intValue(); }

    public float func_111145_d(int id) { return ((Float) values.get(id)).floatValue(); }
}
