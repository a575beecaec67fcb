// Stand-in for Minecraft 1.7.10's player abilities (not Mojang's code).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75101_c;
    public boolean field_75098_d;
}
