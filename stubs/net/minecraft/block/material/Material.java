// Stand-in for Minecraft 1.7.10's block materials (not Mojang's code).
package net.minecraft.block.material;

/**
 * Bare marker instances that carry no material properties.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151592_s = new Material();
    public static final Material field_151581_o = new Material();
}
