// Stand-in for Minecraft 1.7.10's attribute instance (not Mojang's code).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    double func_111125_b();

    void func_111128_a(double value);

    double func_111126_e();
}
