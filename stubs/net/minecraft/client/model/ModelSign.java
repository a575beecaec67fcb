// Stand-in for Minecraft 1.7.10's sign model (not Mojang's code): drawing it draws nothing.
package net.minecraft.client.model;

public class ModelSign {
    public ModelRenderer field_78165_b = new ModelRenderer();

    public void func_78164_a() {
    }
}
