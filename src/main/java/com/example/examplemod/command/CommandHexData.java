/*
 * Prints raw NBT in chat for any player. With no argument or "hand" it shows the held item's
 * display name and tag, or "{}" when the item has none. With "self" it shows the player's whole
 * entity data compound. Each value is printed through its toString in one chat line.
 */
package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class CommandHexData extends CommandBase {
    @Override
    public String func_71517_b() {
        return "hexdata";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/hexdata [hand|self]";
    }

    /**
     * Works together with the func_71519_b override below so that every player can use the
     * command.
     */
    @Override
    public int func_82362_a() { return 0; }

    /** Level 0 alone still asks for operator rights in the game; this one is for every player. */
    @Override
    public boolean func_71519_b(ICommandSender sender) { return true; }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        boolean self = args.length == 1 && "self".equalsIgnoreCase(args[0]);
        // Accepted forms are no argument, "hand" or "self", in any case. Anything else, including
        // a second word, gives usage.
        if (args.length > 1 || args.length == 1 && !self && !"hand".equalsIgnoreCase(args[0])) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        EntityPlayerMP p = func_71521_c(sender);
        ItemStack held = p.func_70694_bm();
        // "self" ignores the hand completely, so it works with nothing held.
        String text = self ? "§fentity data§7: §f" + p.getEntityData()
                : held == null ? "§cnothing held."
                : "§f" + held.func_82833_r() + "§7: §f" + (held.func_77942_o() ? held.func_77978_p() : "{}");
        sender.func_145747_a(new ChatComponentText("§7[Data] " + text));
    }
}
