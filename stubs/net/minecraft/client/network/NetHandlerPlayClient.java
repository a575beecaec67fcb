// Stand-in for Minecraft 1.7.10's client connection (not Mojang's code); it carries nothing.
package net.minecraft.client.network;

public class NetHandlerPlayClient {
}
