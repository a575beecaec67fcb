/*
 * Operator command that appends, clears or lists text pages kept as a string list under KEY_PAGES
 * in the held item's tag. pages() reads that list and is public, so other code reads the same
 * pages.
 */
package com.example.examplemod.command;

import java.util.Arrays;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ChatComponentText;

/** Lore pages on the held item; LoreTooltipPager shows them one at a time. */
public class LorePagesCommand extends CommandBase {
    public static final String KEY_PAGES = "HexLorePages";

    @Override
    public String func_71517_b() {
        return "lorepages";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/lorepages <add <text>|clear|list>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String action = args.length == 0 ? "" : args[0].toLowerCase();
        // add needs at least one word of text; clear and list ignore any further words.
        if (!(action.equals("add") && args.length > 1 || action.equals("clear") || action.equals("list"))) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        ItemStack held = CommandHeldGlint.held(sender);
        NBTTagCompound tag = held.func_77978_p();
        NBTTagList pages = pages(held);
        if (action.equals("add")) {
            // The words after add are joined with single spaces, so runs of spaces in the typed
            // text collapse to one.
            pages.func_74742_a(new NBTTagString(String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
            // The list is written back because a stack without pages gets a fresh list from
            // pages() that is not yet attached to the tag.
            tag.func_74782_a(KEY_PAGES, pages);
            // The new count is the added page's number, counted from 1.
            say(sender, "\u00a77Page " + pages.func_74745_c() + " added.");
        } else if (action.equals("clear")) {
            tag.func_82580_o(KEY_PAGES);
            say(sender, "\u00a77Lore pages cleared.");
        } else {
            say(sender, "\u00a77" + pages.func_74745_c() + " lore page(s):");
            for (int i = 0; i < pages.func_74745_c(); i++) say(sender, "\u00a77" + (i + 1) + ": \u00a7f" + pages.func_150307_f(i));
        }
    }

    private static void say(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText("\u00a7d[HexColorText] " + text));
    }

    /** The stack's pages; an empty list when it has none. */
    public static NBTTagList pages(ItemStack stack) {
        // Type 8 asks for string tags; a key that is missing or holds another type also gives an
        // empty list.
        return stack == null || !stack.func_77942_o() ? new NBTTagList() : stack.func_77978_p().func_150295_c(KEY_PAGES, 8);
    }
}
