/*
 * Operator command that sets the held item's attack damage. It replaces the item's attack-damage
 * attribute modifiers with a single new one and leaves its other modifiers in place.
 */
package com.example.examplemod.command;

import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;

public class SetDamageCommand extends CommandBase {
    /** Vanilla's id for an item's own attack modifier, so the game counts it as the weapon's. */
    private static final UUID WEAPON_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    @Override
    public String func_71517_b() {
        return "setdamage";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/setdamage <amount>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // -1 marks a missing or unparsable number, so the check below rejects it along with
        // negative amounts.
        double amount = -1.0D;
        try {
            if (args.length == 1) amount = Double.parseDouble(args[0]);
        } catch (NumberFormatException ignored) {
        }
        // The negated test also rejects NaN, and infinite amounts are refused as well.
        if (!(amount >= 0.0D) || Double.isInfinite(amount)) throw new WrongUsageException(func_71518_a(sender));

        EntityPlayerMP player = func_71521_c(sender);
        ItemStack held = player.func_70694_bm();
        if (held == null) {
            sender.func_145747_a(new ChatComponentText("§7[SetDamage] §cHold an item first."));
            return;
        }

        // An item without a tag gets a new one, which is set on the stack at the end.
        NBTTagCompound tag = held.func_77942_o() ? held.func_77978_p() : new NBTTagCompound();
        // Once an AttributeModifiers list is on a stack, vanilla uses it in place of the item's
        // built-in modifiers.
        NBTTagList old = tag.func_150295_c("AttributeModifiers", 10);
        NBTTagList mods = new NBTTagList();
        // The item's other modifiers stay.
        for (int i = 0; i < old.func_74745_c(); i++) {
            if (!"generic.attackDamage".equals(old.func_150305_b(i).func_74779_i("AttributeName"))) mods.func_74742_a(old.func_150305_b(i));
        }
        NBTTagCompound mod = new NBTTagCompound();
        mod.func_74778_a("AttributeName", "generic.attackDamage");
        mod.func_74778_a("Name", "Weapon modifier");
        // The player's own 1 point of attack damage comes on top, so a hit lands for the amount.
        mod.func_74780_a("Amount", amount - 1.0D);
        // Operation 0 adds the amount as a flat value.
        mod.func_74768_a("Operation", 0);
        mod.func_74772_a("UUIDMost", WEAPON_MODIFIER.getMostSignificantBits());
        mod.func_74772_a("UUIDLeast", WEAPON_MODIFIER.getLeastSignificantBits());
        mods.func_74742_a(mod);
        tag.func_74782_a("AttributeModifiers", mods);
        held.func_77982_d(tag);
        // The amount is echoed as typed, not as the parsed number.
        sender.func_145747_a(new ChatComponentText("§7[SetDamage] §f" + held.func_82833_r() + " §7now deals §f" + args[0] + " §7damage."));
    }
}
