// Stand-in for Minecraft 1.7.10's GuiButton (not Mojang's code).
package net.minecraft.client.gui;

/**
 * Has no draw or click method, unlike the game's.
 */
public class GuiButton extends Gui {
    public int field_146127_k;
    public String field_146126_j;
    public int field_146128_h, field_146129_i, field_146120_f, field_146121_g;
    public boolean field_146124_l = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }
}
