// Stand-in for Minecraft 1.7.10's CommandBase (not Mojang's code).
package net.minecraft.command;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }

    public List func_71514_a() { return null; }

    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        // The game throws PlayerNotFoundException here, not a plain CommandException.
        throw new CommandException("You must specify which player you wish to perform this action on.");
    }

    public int compareTo(Object o) {
        return func_71517_b().compareTo(((ICommand) o).func_71517_b());
    }

    /** Real one throws PlayerNotFoundException, a CommandException with this text. */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        // No @p-style selectors here, unlike the game's; names only.
        EntityPlayerMP p = net.minecraft.server.MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
        if (p == null) throw new CommandException("That player cannot be found");
        return p;
    }
}
