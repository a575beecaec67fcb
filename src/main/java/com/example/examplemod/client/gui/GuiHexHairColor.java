package com.example.examplemod.client.gui;

import com.example.examplemod.command.CommandHexHair;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexHairColorApply;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/** The scissors' colour screen: six typed hex digits, then Apply sends them to the server. */
@SideOnly(Side.CLIENT)
public class GuiHexHairColor extends GuiScreen {
    private String hex = "";

    public static void open() {
        Minecraft.func_71410_x().func_147108_a(new GuiHexHairColor());
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 50, field_146295_m / 2 + 20, 100, 20, "Apply"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int typed = CommandHexHair.parseColor(hex);
        int x = field_146294_l / 2, y = field_146295_m / 2;
        func_73732_a(field_146289_q, "Hair colour", x, y - 30, 0xFFFFFF);
        // The typed text is drawn in its own colour once it is one, as the preview.
        func_73732_a(field_146289_q, "#" + hex + "_", x, y - 10, typed < 0 ? 0xAAAAAA : typed);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** Only hex digits are taken, so the field never holds text Apply could not send. */
    @Override
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_BACK && !hex.isEmpty()) hex = hex.substring(0, hex.length() - 1);
        else if ("0123456789abcdefABCDEF".indexOf(c) >= 0 && hex.length() < 6) hex += Character.toUpperCase(c);
        else super.func_73869_a(c, key);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        int color = CommandHexHair.parseColor(hex);
        if (color < 0) return;
        HexFracNet.CHANNEL.sendToServer(new PacketHexHairColorApply(color));
        field_146297_k.func_147108_a(null);
    }
}
