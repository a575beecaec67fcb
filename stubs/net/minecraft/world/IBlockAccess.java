// Stand-in for Minecraft 1.7.10's IBlockAccess (not Mojang's code): the world as block renderers get it.
package net.minecraft.world;

public interface IBlockAccess {
}
