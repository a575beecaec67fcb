// Stand-in for Minecraft 1.7.10's plain chat text (not Mojang's code).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private ChatStyle style;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    public String func_150260_c() { return text; }

    public String toString() { return text; }
}
