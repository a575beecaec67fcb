/*
 * Operator command that sets, clears or toggles a boolean HexGlint flag in the held item's NBT.
 * hasGlint is the public read of that flag, and held makes sure the stack has a tag before
 * anything is written.
 */
package com.example.examplemod.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

/** Flags the held item for the hotbar shimmer (HeldItemShimmerOverlay). */
public class CommandHeldGlint extends CommandBase {
    /**
     * The NBT key for the flag, shared by the write here and by hasGlint.
     */
    public static final String KEY_GLINT = "HexGlint";

    @Override
    public String func_71517_b() {
        return "heldglint";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/heldglint [on|off]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // The argument is checked before the held item is read, so a bad word gives usage even
        // with an empty hand.
        if (args.length > 0 && !"on".equalsIgnoreCase(args[0]) && !"off".equalsIgnoreCase(args[0])) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        ItemStack held = held(sender);
        // With no argument the flag flips. A stack without the key reads as off, so the first bare
        // use turns it on.
        boolean on = args.length == 0 ? !hasGlint(held) : "on".equalsIgnoreCase(args[0]);
        // held() has already attached a tag, so the getter cannot return null here.
        held.func_77978_p().func_74757_a(KEY_GLINT, on);
        sender.func_145747_a(new ChatComponentText("\u00a7d[HexColorText] \u00a77Held item glint " + (on ? "\u00a7aon" : "\u00a7coff") + "\u00a77."));
    }

    public static boolean hasGlint(ItemStack stack) {
        // Checks for a tag before reading it, so a null stack, a stack without a tag, or a tag
        // without the key all read as false.
        return stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n(KEY_GLINT);
    }

    /** The sender's held item, with a tag to write into. */
    static ItemStack held(ICommandSender sender) {
        // Throws the usual error when the sender is not a player.
        ItemStack held = func_71521_c(sender).func_70694_bm();
        // An empty hand gives a plain command error, not the usage text.
        if (held == null) throw new CommandException("Hold an item first.");
        // An empty compound is attached when none exists, so the write in func_71515_b lands on
        // the held stack itself.
        if (!held.func_77942_o()) held.func_77982_d(new NBTTagCompound());
        return held;
    }
}
