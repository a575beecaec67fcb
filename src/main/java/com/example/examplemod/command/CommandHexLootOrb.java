/*
 * Operator command that gives the player between 1 and 64 randomly rolled loot orbs. Each orb
 * starts as a GEM_ICONS stack with a random damage value and is passed through HexOrbRoller.roll.
 * The loop stops at the first orb the inventory cannot take, and the chat line lists the names of
 * the orbs that were given.
 */
package com.example.examplemod.command;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.ItemGemIcons;
import com.example.examplemod.server.HexOrbRoller;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class CommandHexLootOrb extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexlootorb";
    }

    @Override
    public List func_71514_a() {
        return Arrays.asList("dragonloot");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexlootorb [count 1-64]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP player = func_71521_c(sender);
        int count = 0;
        try {
            // With no argument, one orb is given.
            count = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        } catch (NumberFormatException ignored) {
        }
        // A failed parse leaves count at 0, so bad text meets the same usage error as 0 or 65.
        if (count < 1 || count > 64) throw new WrongUsageException(func_71518_a(sender));

        // The world's random picks both the icon damage value and whatever the roller draws.
        Random rand = player.field_70170_p.field_73012_v;
        String names = "";
        int given = 0;
        for (; given < count; given++) {
            // The damage value is drawn from 0 to ItemGemIcons.COUNT - 1.
            ItemStack orb = HexOrbRoller.roll(new ItemStack(ExampleMod.GEM_ICONS, 1, rand.nextInt(ItemGemIcons.COUNT)), rand);
            // The display name is read before the stack is handed to the inventory.
            String name = orb.func_82833_r();
            // When the inventory cannot take an orb, the loop stops, so given may be lower than
            // count. Only orbs that were placed are named.
            if (!player.field_71071_by.func_70441_a(orb)) break;
            // Names after the first are joined with a gray comma.
            names += (given == 0 ? "" : "§7, ") + name;
        }
        player.func_145747_a(new ChatComponentText("§d[HexLootOrb] §7" + given + " loot orb(s): " + names));
    }
}
