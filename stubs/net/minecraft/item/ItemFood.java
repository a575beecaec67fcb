// Stand-in for Minecraft 1.7.10's ItemFood (not Mojang's code).
package net.minecraft.item;

public class ItemFood extends Item {
    private final int field_77853_b;
    private final float field_77854_c;

    public ItemFood(int heal, float saturation, boolean wolfFood) {
        field_77853_b = heal;
        field_77854_c = saturation;
    }
}
