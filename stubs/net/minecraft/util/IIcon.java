// Stand-in for Minecraft 1.7.10's icon interface (not Mojang's code).
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();
}
