/*
 * Operator command that switches the sender to the game mode it was built with; several instances,
 * one per name, can share this class.
 */
package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldSettings;

/**
 * One short command per game mode; the name, mode and chat label are given at registration.
 */
public class CommandQuickGamemode extends CommandBase {

    private final String name;
    private final WorldSettings.GameType type;
    private final String label;

    /**
     * name is the command word, type is the mode applied and label is the text shown after the
     * change.
     */
    public CommandQuickGamemode(String name, WorldSettings.GameType type, String label) {
        this.name = name;
        this.type = type;
        this.label = label;
    }

    @Override
    public String func_71517_b() {
        return name;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + name;
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Arguments are ignored and there is no target option: the sender, who must be a player,
        // is always the one switched.
        EntityPlayerMP player = func_71521_c(sender);
        player.func_71033_a(type);
        sender.func_145747_a(new ChatComponentText("\u00a77[Hex] Game mode set to " + label + "\u00a77."));
    }
}
