// Stand-in for Minecraft 1.7.10's client player (not Mojang's code): it shares its inventory with
// the server player, in place of the inventory sync.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    public boolean func_70003_b(int level, String command) { return level <= 0; }
}
