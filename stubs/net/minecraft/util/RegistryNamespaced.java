// Stand-in for Minecraft 1.7.10's name-keyed registry (not Mojang's code): names without a
// domain are looked up under "minecraft:".
package net.minecraft.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
    private final Map<Object, String> names = new LinkedHashMap<Object, String>();

    public void func_82595_a(String name, Object value) {
        String key = name.indexOf(':') < 0 ? "minecraft:" + name : name;
        byName.put(key, value);
        names.put(value, key);
    }

    public Object func_82594_a(String name) {
        return byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    public String func_148750_c(Object value) { return names.get(value); }

    public Collection func_148742_b() { return byName.keySet(); }
}
