// Stand-in for Minecraft 1.7.10's icon interface (not Mojang's code).
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();

    /** Unstitched: each icon spans its whole texture. */
    default float func_94209_e() { return 0.0F; }

    default float func_94212_f() { return 1.0F; }

    default float func_94206_g() { return 0.0F; }

    default float func_94210_h() { return 1.0F; }
}
