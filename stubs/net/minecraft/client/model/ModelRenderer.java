// Stand-in for Minecraft 1.7.10's model part (not Mojang's code).
package net.minecraft.client.model;

public class ModelRenderer {
    public boolean field_78806_j = true;
}
