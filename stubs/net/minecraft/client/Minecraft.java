// Stand-in for Minecraft 1.7.10's client (not Mojang's code): the singleton that holds the client
// player and world, the open screen, the font renderer, settings and what the crosshair is on.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps the most recently constructed instance as the singleton.
 */
public class Minecraft {
    private static Minecraft field_71432_P;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final TextureManager field_71446_o = new TextureManager();
    public final SimpleReloadableResourceManager field_110451_am = new SimpleReloadableResourceManager();
    public FontRenderer field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), field_71446_o, false);
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public MovingObjectPosition field_71476_x;

    public Minecraft() {
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() { return field_71432_P; }

    public static long func_71386_F() { return System.nanoTime() / 1000000L; }

    public TextureManager func_110434_K() { return field_71446_o; }

    public IResourceManager func_110442_L() { return field_110451_am; }

    /**
     * A null screen stays null, unlike Minecraft, which shows the main menu when there is no world
     * or the death screen for a dead player.
     */
    public void func_147108_a(GuiScreen screen) {
        net.minecraftforge.client.event.GuiOpenEvent event = new net.minecraftforge.client.event.GuiOpenEvent(screen);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }
}
