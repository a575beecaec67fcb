/*
 * Operator command that sets a player's hair color from a six-digit hex value, or resets it, by
 * calling PacketHexHairSync.apply with the sender, the target player and the color, where -1 means
 * reset.
 */
package com.example.examplemod.command;

import com.example.examplemod.network.PacketHexHairSync;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandHexHair extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexhair";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexhair <#RRGGBB|reset> [player]";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // -1 stands for reset, but parseColor also returns -1 for bad text. The next test tells
        // the two apart by checking the word itself.
        int color = args.length == 0 || "reset".equalsIgnoreCase(args[0]) ? -1 : parseColor(args[0]);
        // A call with no argument gives usage rather than a reset, even though color is -1 then.
        if (args.length == 0 || args.length > 2 || color < 0 && !"reset".equalsIgnoreCase(args[0])) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        // An optional second word names another player as the target. Otherwise the sender must be
        // a player.
        EntityPlayerMP p = args.length > 1 ? func_82359_c(sender, args[1]) : func_71521_c(sender);
        PacketHexHairSync.apply(sender, p, color);
    }

    /** "#RRGGBB" (the # may be left out) as 0xRRGGBB, or -1 when it is not six hex digits. */
    public static int parseColor(String s) {
        String hex = s.startsWith("#") ? s.substring(1) : s;
        // The regex allows exactly six digits, so parseInt cannot overflow and the result is never
        // negative. For example, "#00FF80" gives 0x00FF80 = 65408.
        return hex.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(hex, 16) : -1;
    }
}
