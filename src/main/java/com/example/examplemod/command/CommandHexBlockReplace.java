/*
 * Operator command that replaces every "from" block in a cube around the player with "to". It
 * reuses CommandHexBlockScan's radius and block parsing and its visit walk, then reports how many
 * blocks were changed.
 */
package com.example.examplemod.command;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;

public class CommandHexBlockReplace extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexblockreplace";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexblockreplace <radius 0-32> <from> <to>";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String usage = func_71518_a(sender);
        // Exactly three words are needed, and they are checked before any block lookup.
        if (args.length != 3) throw new WrongUsageException(usage);
        // The radius may be written as a decimal; it is cut to an int within 0..32.
        int r = CommandHexBlockScan.radius(args[0], usage);
        Block from = CommandHexBlockScan.block(args[1], usage), to = CommandHexBlockScan.block(args[2], usage);
        // With a non-null from, visit counts only that block, so the map holds at most that one
        // key. getOrDefault gives 0 when none were found.
        int n = CommandHexBlockScan.visit(func_71521_c(sender), r, from, to).getOrDefault(from, 0);
        sender.func_145747_a(new ChatComponentText("§7[Blocks] Replaced §f" + n + " §7x §f" + CommandHexBlockScan.name(from)
                + " §7with §f" + CommandHexBlockScan.name(to) + "§7."));
    }
}
