// Stand-in for Minecraft 1.7.10's chat style (not Mojang's code); carries nothing here.
package net.minecraft.util;

public class ChatStyle {
}
