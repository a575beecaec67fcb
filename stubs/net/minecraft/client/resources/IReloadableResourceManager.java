// Stand-in for Minecraft 1.7.10's reloadable resource manager type (not Mojang's code).
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    /** Keeps the listener for later reloads and hands it the manager at once. */
    void func_110542_a(IResourceManagerReloadListener listener);
}
