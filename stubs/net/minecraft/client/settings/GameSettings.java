// Stand-in for Minecraft 1.7.10's settings (not Mojang's code): only the key bindings.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
