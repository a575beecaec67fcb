/*
 * Operator command with two modes. "/blackcoffin level <n>" stores a non-negative level in the
 * player's entity data under HexBlackCoffinScriptAPI.KEY_LEVEL and sends it to that player's
 * client. Any other form casts HexBlackCoffinScriptAPI.simpleOnTarget on the living entity the
 * player looks at within 32 blocks. Bad numbers and wrong argument shapes all end in one usage
 * message through the shared catch.
 */
package com.example.examplemod.command;

import com.example.examplemod.api.HexBlackCoffinScriptAPI;
import com.example.examplemod.api.HexScriptEntity;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketBlackCoffinLevelSync;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandBlackCoffin extends CommandBase {
    @Override
    public String func_71517_b() {
        return "blackcoffin";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("kurohitsugi", "bc", "hado90");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/blackcoffin [damage] | /blackcoffin level <n>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        try {
            if (args.length == 2 && "level".equalsIgnoreCase(args[0])) {
                int level = Integer.parseInt(args[1]);
                // A negative level is sent down the parse-failure path on purpose, so it gets the
                // same usage message as text that is not a number.
                if (level < 0) throw new NumberFormatException();
                p.getEntityData().func_74768_a(HexBlackCoffinScriptAPI.KEY_LEVEL, level);
                // The packet carries the value just written, so the player's client holds the same
                // level as the server's NBT.
                HexFracNet.CHANNEL.sendTo(new PacketBlackCoffinLevelSync(level), p);
                p.func_145747_a(new ChatComponentText("§5[Black Coffin] §7Level set to §f" + level + "§7."));
                return;
            }
            // Two words not starting with "level", or three or more words, are turned into the
            // usage error by the catch below.
            if (args.length > 1) throw new NumberFormatException();
            // Default damage is 20 when no argument is given.
            float damage = args.length == 1 ? Float.parseFloat(args[0]) : 20.0F;
            EntityLivingBase target = HexScriptEntity.lookTarget(p, 32.0D);
            // Without a target nothing is cast, and only a chat line is sent.
            if (target == null) {
                p.func_145747_a(new ChatComponentText("§7[Black Coffin] §cNo target in sight."));
                return;
            }
            HexBlackCoffinScriptAPI.simpleOnTarget(p, target, damage);
            p.func_145747_a(new ChatComponentText("§5[Black Coffin] §7Hado #90: §dKurohitsugi §7(" + damage + " damage)."));
        } catch (NumberFormatException e) {
            throw new WrongUsageException(func_71518_a(sender));
        }
    }
}
