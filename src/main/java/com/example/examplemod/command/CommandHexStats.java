/*
 * Chat command that prints a player's effective stats from a HexPlayerStats snapshot, then
 * WeaponHakiHelper's haki power and, for each haki mode, its damage multiplier, flat bonus and
 * optional sweep. It only reads values and sends chat lines to the sender, changing nothing on the
 * player.
 */
package com.example.examplemod.command;

import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.server.HexPlayerStats;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

/**
 * Shows a player's stats and the haki numbers WeaponHakiHelper derives from them.
 */
public class CommandHexStats extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexstats";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexstats [player]";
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
        // No argument targets the sender, who must be a player. One argument looks up an online
        // player by exact name and gives null when none is found. Two or more arguments give null,
        // so the next check turns every miss into the usage error.
        EntityPlayerMP player = args.length == 0 ? func_71521_c(sender)
                : args.length == 1 ? MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(args[0]) : null;
        if (player == null) throw new WrongUsageException(func_71518_a(sender));

        HexPlayerStats.Snapshot stats = HexPlayerStats.snapshot(player);
        StringBuilder line = new StringBuilder();
        for (String stat : HexPlayerStats.STATS) {
            // Each stat becomes a grey upper-case label and its rounded value, so an effective
            // 12.6 shows as 13; the trailing space is trimmed when the line is sent.
            line.append("§7").append(stat.toUpperCase()).append(" §f").append(Math.round(stats.getStatEffective(stat))).append(' ');
        }
        send(sender, "§d[HexStats] §f" + player.func_70005_c_());
        send(sender, line.toString().trim());
        // The weights in the grey suffix are fixed text, not read from the helper.
        send(sender, "§7Haki power §f" + String.format("%.1f", WeaponHakiHelper.getWillMindPower(player)) + " §8(WIL x0.68 + MND x0.32)");
        for (int mode = WeaponHakiHelper.MODE_ARMAMENT; mode <= WeaponHakiHelper.MODE_MAX; mode++) {
            // A sweep clause is added only when the mode's sweep multiplier is above zero.
            String sweep = WeaponHakiHelper.getSweepMultiplier(player, mode) <= 0.0F ? ""
                    : String.format(" §7sweep §fx%.2f §7in §f%.1f §7blocks", WeaponHakiHelper.getSweepMultiplier(player, mode), WeaponHakiHelper.getSweepRange(player, mode));
            // Bonus damage is asked for with a base of 0, so it shows the flat part alone.
            send(sender, String.format("§7%s: §fx%.2f §7damage §f+%d §7bonus", WeaponHakiHelper.getModeName(mode),
                    WeaponHakiHelper.getDamageMultiplier(player, mode), Math.round(WeaponHakiHelper.getBonusDamage(player, mode, 0.0F))) + sweep);
        }
    }

    private static void send(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(text));
    }
}
