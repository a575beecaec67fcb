// Stand-in for Minecraft 1.7.10's world settings (not Mojang's code): only the game types.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public final class WorldSettings {
    public enum GameType {
        SURVIVAL, CREATIVE, ADVENTURE;

        public void func_77147_a(PlayerCapabilities caps) {
            caps.field_75098_d = this == CREATIVE;
            caps.field_75101_c = this == CREATIVE;
            caps.field_75102_a = this == CREATIVE;
        }
    }
}
