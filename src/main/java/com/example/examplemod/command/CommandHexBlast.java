/*
 * Operator command that spawns an EntityHexBlast owned by the sending player in that player's
 * world, with a power from 0 exclusive to 10, then reports the power in chat.
 */
package com.example.examplemod.command;

import com.example.examplemod.entity.EntityHexBlast;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandHexBlast extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexblast";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexblast [power 0-10]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Stays 0 when parsing fails, so the range test below rejects bad text just as it rejects
        // a typed 0.
        float power = 0.0F;
        try {
            // With no argument the power is 2.
            power = args.length == 0 ? 2.0F : Float.parseFloat(args[0]);
        } catch (NumberFormatException ignored) {
        }
        // The range test is negated, so a parsed NaN is rejected too. Accepted powers are above 0
        // and at most 10.
        if (args.length > 1 || !(power > 0.0F && power <= 10.0F)) throw new WrongUsageException(func_71518_a(sender));
        EntityPlayerMP player = func_71521_c(sender);
        player.field_70170_p.func_72838_d(new EntityHexBlast(player.field_70170_p, player, power));
        sender.func_145747_a(new ChatComponentText("§d[HexBlast] §7Blast fired, power §f" + power + "§7."));
    }
}
