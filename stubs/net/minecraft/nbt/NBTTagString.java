// Stand-in for Minecraft 1.7.10's string tag (not Mojang's code).
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        this.value = value == null ? "" : value;
    }

    public byte func_74732_a() { return 8; }

    public NBTBase func_74737_b() { return this; }

    public String func_150285_a_() { return value; }

    public String toString() { return "\"" + value + "\""; }
}
