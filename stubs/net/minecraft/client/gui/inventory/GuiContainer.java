// Stand-in for Minecraft 1.7.10's GuiContainer (not Mojang's code): a screen over a container's
// slots that draws its background (the slots' items are not drawn).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    /** The panel's size, and its left / top once the screen is sized (centred, as in the game). */
    protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** Closing tells the server, which closes its container (the client copy shares the player's stacks). */
    public void func_146281_b() {
        net.minecraft.entity.player.EntityPlayer server = (net.minecraft.entity.player.EntityPlayer)
                net.minecraft.server.MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(0);
        server.field_71070_bA.func_75134_a(server);
        server.field_71070_bA = server.field_71069_bz;
        field_146297_k.field_71439_g.field_71070_bA = field_146297_k.field_71439_g.field_71069_bz;
    }
}
