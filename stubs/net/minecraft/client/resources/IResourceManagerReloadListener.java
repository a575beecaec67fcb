// Stand-in for Minecraft 1.7.10's resource reload listener (not Mojang's code).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager manager);
}
