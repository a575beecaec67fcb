package com.example.examplemod.command;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

/**
 * Lists the mod's commands as the server has them registered, so the list never goes stale the
 * way the fixed line printed at server start can.
 */
public class HexHelpCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "hexhelp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexhelp";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    /** Level 0 alone still asks for operator rights in the game; this one is for every player. */
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Aliases map to the same instance, so keying by the command's own name lists it once.
        Map<String, ICommand> own = new TreeMap<String, ICommand>();
        for (Object value : MinecraftServer.func_71276_C().func_71187_D().func_71555_a().values()) {
            ICommand command = (ICommand) value;
            if (command.getClass().getName().startsWith("com.example.examplemod.")) {
                own.put(command.func_71517_b(), command);
            }
        }
        sender.func_145747_a(new ChatComponentText("\u00a7d[HexColorText] \u00a77Commands:"));
        for (ICommand command : own.values()) {
            sender.func_145747_a(new ChatComponentText("\u00a7f" + command.func_71518_a(sender)));
        }
        sender.func_145747_a(new ChatComponentText("\u00a7d[HexColorText] \u00a77Text tags, closed with </name>, also as \u00abname\u00bb:"));
        sender.func_145747_a(new ChatComponentText("\u00a7f<#RRGGBB> <grad #A #B ... scroll=0.2> <rbw> <pulse> <wave> <shake> <jitter> <wobble> <shadow> <outline> <glow>"));
    }
}
