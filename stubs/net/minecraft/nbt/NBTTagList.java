// Stand-in for Minecraft 1.7.10's list tag (not Mojang's code): one element type per list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte type = 0;

    public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag) {
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }

    public int func_150303_d() { return type; }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        // Minecraft returns the text form of a non-string element; this stub returns "" for it.
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagString ? ((NBTTagString) tags.get(i)).func_150285_a_() : "";
    }

    public NBTBase func_74744_a(int i) { return tags.remove(i); }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) sb.append(i).append(':').append(tags.get(i)).append(',');
        return sb.append(']').toString();
    }
}
