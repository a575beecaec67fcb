// Stand-in for Minecraft 1.7.10's FoodStats (not Mojang's code): food level and saturation.
package net.minecraft.util;

public class FoodStats {
    public int field_75127_a = 20;
    public float field_75125_b = 5.0F;

    /** addStats: saturation never exceeds the food level. */
    public void func_75122_a(int food, float saturation) {
        field_75127_a = Math.min(food + field_75127_a, 20);
        field_75125_b = Math.min(field_75125_b + food * saturation * 2.0F, field_75127_a);
    }

    public boolean func_75121_c() { return field_75127_a < 20; }
}
