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

    /** Sends a chat line; the server runs it as a command when it starts with "/" (plain chat is not relayed here). */
    public void func_71165_d(String line) {
        net.minecraft.server.MinecraftServer s = net.minecraft.server.MinecraftServer.func_71276_C();
        if (line.startsWith("/")) s.func_71187_D().func_71556_a((net.minecraft.command.ICommandSender) s.func_71203_ab().field_72404_b.get(0), line);
    }
}
