// Stand-in for Minecraft 1.7.10's NBT base tag (not Mojang's code): a typed value that copies
// itself and prints in the usual {key:value} form.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** Numeric tags (ids 1 to 6) share this class; the id says which type it stands for. */
    public static class NBTPrimitive extends NBTBase {
        final byte id;
        final Number value;

        NBTPrimitive(int id, Number value) {
            this.id = (byte) id;
            this.value = value;
        }

        public byte func_74732_a() { return id; }

        public NBTBase func_74737_b() { return this; }

        public int func_150287_d() { return value.intValue(); }

        public long func_150291_c() { return value.longValue(); }

        public double func_150286_g() { return value.doubleValue(); }

        public float func_150288_h() { return value.floatValue(); }

        public String toString() {
            return value + (id == 1 ? "b" : id == 2 ? "s" : id == 4 ? "L" : id == 5 ? "f" : id == 6 ? "d" : "");
        }
    }
}
