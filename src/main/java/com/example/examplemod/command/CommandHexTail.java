/*
 * Operator command that turns a player's tail on or off or sets its colour. It saves the choice
 * through PacketHexTailSync.store and broadcasts it to every client, so all renderers show the
 * same tail.
 */
package com.example.examplemod.command;

import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketHexTailSync;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

public class CommandHexTail extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hextail";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hextail <on|off|#RRGGBB> [player]";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String a = args.length > 0 ? args[0] : "";
        int color = CommandHexHair.parseColor(a);
        // Any negative parse result counts as "not a colour". A first word that is neither a
        // colour nor on or off, including no word at all, is a usage error, and so are more than
        // two words.
        if (args.length > 2 || color < 0 && !"on".equalsIgnoreCase(a) && !"off".equalsIgnoreCase(a)) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        EntityPlayerMP p = args.length > 1 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        NBTTagCompound d = CommandDBCBody.persisted(p);
        // on/off keep the colour set before; a colour also shows the tail.
        if (color < 0 && d.func_150297_b(PacketHexTailSync.COLOR, 3)) color = d.func_74762_e(PacketHexTailSync.COLOR);
        // Every accepted word except off turns the tail on.
        boolean on = !"off".equalsIgnoreCase(a);
        PacketHexTailSync.store(p, on, color);
        HexFracNet.CHANNEL.sendToAll(new PacketHexTailSync(p.func_70005_c_(), on, color));
        // The colour is left out when none was given and none was saved; otherwise it prints as
        // six hex digits, such as #FF8800.
        sender.func_145747_a(new ChatComponentText("§7[Tail] §f" + p.func_70005_c_() + "§7: " + (on ? "§aon" : "§coff")
                + (color < 0 ? "" : " §f" + String.format("#%06X", color)) + "§7."));
    }
}
