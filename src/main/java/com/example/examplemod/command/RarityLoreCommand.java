/*
 * Operator command that sets the held item's rarity by writing one line of text-tag markup as the
 * last lore line, replacing any rarity line already there.
 */
package com.example.examplemod.command;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ChatComponentText;

/** Writes a hex-styled rarity line into the held item's lore. */
public class RarityLoreCommand extends CommandBase {
    /**
     * Positions match LINES: a tier's index in this list picks its lore line.
     */
    private static final List<String> TIERS = Arrays.asList("common", "uncommon", "rare", "epic", "legendary", "mythic");
    private static final List<String> LINES = Arrays.asList(
            "<#AAAAAA>Common</#>",
            "<#55FF55>Uncommon</#>",
            "<grad #55CCFF #2F6BFF>Rare</grad>",
            "<grad #D08CFF #7B2CBF>Epic</grad>",
            "<shadow><grad #FFE08A #FF9F1C #FFE08A scroll=0.2>Legendary</grad></shadow>",
            "<glow><pulse><rbw>Mythic</rbw></pulse></glow>");

    @Override
    public String func_71517_b() {
        return "rarity";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/rarity <common|uncommon|rare|epic|legendary|mythic>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Exactly one word is accepted, in any case; anything else gives -1 and the usage error.
        int tier = args.length == 1 ? TIERS.indexOf(args[0].toLowerCase()) : -1;
        if (tier < 0) throw new WrongUsageException(func_71518_a(sender));
        NBTTagCompound tag = CommandHeldGlint.held(sender).func_77978_p();
        // A missing display or Lore tag comes back as a new empty one, which is why both are
        // written back below.
        NBTTagCompound display = tag.func_74775_l("display");
        NBTTagList old = display.func_150295_c("Lore", 8), lore = new NBTTagList();
        // An earlier rarity line goes, so changing the tier never stacks two.
        for (int i = 0; i < old.func_74745_c(); i++) {
            // Only lines equal to one of LINES are dropped; all other lore keeps its order.
            if (!LINES.contains(old.func_150307_f(i))) lore.func_74742_a(new NBTTagString(old.func_150307_f(i)));
        }
        // The rarity line always ends up last.
        lore.func_74742_a(new NBTTagString(LINES.get(tier)));
        display.func_74782_a("Lore", lore);
        tag.func_74782_a("display", display);
        // The raw markup is echoed, such as <#55FF55>Uncommon</#> for uncommon.
        sender.func_145747_a(new ChatComponentText("\u00a7d[HexColorText] \u00a77Rarity: " + LINES.get(tier)));
    }
}
