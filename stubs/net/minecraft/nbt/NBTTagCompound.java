// Stand-in for Minecraft 1.7.10's compound tag (not Mojang's code): named tags with the getters
// and setters the mod calls; a missing or mistyped key reads as 0, "" or an empty tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a() { return 10; }

    public Set func_150296_c() { return tags.keySet(); }

    public NBTBase func_74781_a(String key) { return tags.get(key); }

    public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** Type 99 matches any numeric tag. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag == null) return false;
        int id = tag.func_74732_a();
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public void func_82580_o(String key) { tags.remove(key); }

    public boolean func_82582_d() { return tags.isEmpty(); }

    public void func_74774_a(String key, byte v) { tags.put(key, new NBTPrimitive(1, v)); }

    public void func_74777_a(String key, short v) { tags.put(key, new NBTPrimitive(2, v)); }

    public void func_74768_a(String key, int v) { tags.put(key, new NBTPrimitive(3, v)); }

    public void func_74772_a(String key, long v) { tags.put(key, new NBTPrimitive(4, v)); }

    public void func_74776_a(String key, float v) { tags.put(key, new NBTPrimitive(5, v)); }

    public void func_74780_a(String key, double v) { tags.put(key, new NBTPrimitive(6, v)); }

    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    public void func_74778_a(String key, String v) { tags.put(key, new NBTTagString(v)); }

    private NBTPrimitive num(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    public byte func_74771_c(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.value.byteValue(); }

    public short func_74765_d(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.value.shortValue(); }

    public int func_74762_e(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150287_d(); }

    public long func_74763_f(String key) { NBTPrimitive p = num(key); return p == null ? 0L : p.func_150291_c(); }

    public float func_74760_g(String key) { NBTPrimitive p = num(key); return p == null ? 0F : p.func_150288_h(); }

    public double func_74769_h(String key) { NBTPrimitive p = num(key); return p == null ? 0D : p.func_150286_g(); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        // Minecraft returns a non-string tag's text form here; this stub returns "" for it.
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type)) {
            return (NBTTagList) tag;
        }
        return new NBTTagList();
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public boolean equals(Object o) {
        // Comparing printed text makes key order count, since the map keeps insertion order;
        // Minecraft compares the entries, so the same tags added in another order are equal there
        // but not here.
        return o instanceof NBTTagCompound && toString().equals(o.toString());
    }

    public int hashCode() { return toString().hashCode(); }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) sb.append(e.getKey()).append(':').append(e.getValue()).append(',');
        return sb.append('}').toString();
    }
}
