// Stand-in for Minecraft 1.7.10's chat component interface (not Mojang's code).
package net.minecraft.util;

public interface IChatComponent {
    IChatComponent func_150255_a(ChatStyle style);

    String func_150260_c();
}
