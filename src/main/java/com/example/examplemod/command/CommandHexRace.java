/*
 * Operator command that shows or sets a player's race, stored as the byte jrmcRace in the compound
 * returned by CommandDBCBody.persisted. The race may be given as a name from RACES or as its
 * index, and the last word is used as the race when it reads as one.
 */
package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

/** The race sits beside the body value in PlayerPersisted, named alike (jrmcRace, a byte). */
public class CommandHexRace extends CommandBase {
    /**
     * The index in this array is the byte that is stored, so the order matters: 0 is Human and 5
     * is Majin.
     */
    private static final String[] RACES = {"Human", "Saiyan", "Half-Saiyan", "Namekian", "Arcosian", "Majin"};

    @Override
    public String func_71517_b() {
        return "hexrace";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexrace [player] [race|0-5]";
    }

    @Override
    public int func_82362_a() { return 2; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // One word is a race when it reads as one, else a player whose race is shown.
        int race = args.length == 0 ? -1 : race(args[args.length - 1]);
        // With two words, the last one must be a valid race. With one word, text that is not a
        // race is taken as a player name instead.
        if (args.length > 2 || args.length == 2 && race < 0) throw new WrongUsageException(func_71518_a(sender));
        // "/hexrace Saiyan" sets the sender's race to 1, "/hexrace <player>" shows that player's
        // race, and "/hexrace <player> 3" sets it to Namekian.
        EntityPlayerMP p = args.length == 2 || args.length == 1 && race < 0 ? func_82359_c(sender, args[0]) : func_71521_c(sender);
        // persisted creates the compound when it is missing, so even a read-only call leaves an
        // empty PlayerPersisted tag on the player.
        NBTTagCompound d = CommandDBCBody.persisted(p);
        if (race >= 0) d.func_74774_a("jrmcRace", (byte) race);
        // Read back from the tag, so a missing key shows 0, which is Human.
        int now = d.func_74771_c("jrmcRace");
        sender.func_145747_a(new ChatComponentText("§7[Race] §f" + p.func_70005_c_() + "§7: §e"
                + (now >= 0 && now < RACES.length ? RACES[now] : "?") + " §8(" + now + ")"));
    }

    private static int race(String s) {
        for (int i = 0; i < RACES.length; i++) {
            // Matches a name in any case, or the exact decimal index, so "05" does not match.
            if (RACES[i].equalsIgnoreCase(s) || String.valueOf(i).equals(s)) return i;
        }
        return -1;
    }
}
