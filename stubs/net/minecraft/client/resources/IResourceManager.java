// Stand-in for Minecraft 1.7.10's resource manager type (not Mojang's code): the stand-in loads no
// resources, so it has no members.
package net.minecraft.client.resources;

public interface IResourceManager {
}
