// Stand-in for Minecraft 1.7.10's integrated server (not Mojang's code): its world, players and
// command manager.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private static MinecraftServer field_71309_l;
    /**
     * Minecraft fills this with one world per loaded dimension; this stub always holds a single
     * world.
     */
    public final WorldServer[] field_71305_c = {new WorldServer()};
    private final CommandHandler field_71321_q = new CommandHandler();
    private final ServerConfigurationManager field_71318_t = new ServerConfigurationManager();

    public MinecraftServer() {
        field_71309_l = this;
    }

    public static MinecraftServer func_71276_C() { return field_71309_l; }

    public CommandHandler func_71187_D() { return field_71321_q; }

    public ServerConfigurationManager func_71203_ab() { return field_71318_t; }

}
