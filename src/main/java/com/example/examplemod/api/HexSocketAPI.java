/*
 * Stores up to three gems on an item stack's NBT and reads them back as new gem stacks. addGem
 * appends an entry holding the gem's damage and a copy of its tag, creating the compounds it needs
 * first. getGemAt rebuilds one by index, and removeLastGem pops the newest, so gems come out in
 * reverse order of insertion.
 */
package com.example.examplemod.api;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.ItemGemIcons;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Sockets are the "Gems" list in the stack's "HexSockets" compound: per gem its meta and orb
 * data, in the order they went in.
 */
public class HexSocketAPI {

    /**
     * Checked only by addGem; the readers accept a list of any length.
     */
    public static final int MAX_SOCKETS = 3;

    public static boolean hasSocketData(ItemStack stack) {
        return stack != null && stack.func_77942_o() && stack.func_77978_p().func_150297_b("HexSockets", 10);
    }

    private static NBTTagList gems(ItemStack stack) {
        return stack.func_77978_p().func_74775_l("HexSockets").func_150295_c("Gems", 10);
    }

    public static int getSocketsFilled(ItemStack stack) {
        return hasSocketData(stack) ? gems(stack).func_74745_c() : 0;
    }

    public static ItemStack getGemAt(ItemStack stack, int index) {
        // An index out of range, or any index on a stack without socket data, gives null; the
        // stack is rebuilt from the entry, so editing it leaves the socket as it was.
        return index < 0 || index >= getSocketsFilled(stack) ? null : gem(gems(stack).func_150305_b(index));
    }

    private static ItemStack gem(NBTTagCompound entry) {
        ItemStack gem = new ItemStack(ExampleMod.GEM_ICONS, 1, entry.func_74765_d("Damage"));
        gem.func_77982_d(entry.func_74775_l("tag"));
        return gem;
    }

    /** Sockets one of the stack; the caller takes that one away. */
    public static boolean addGem(ItemStack stack, ItemStack gem) {
        // Refuses anything that is not a gem, refuses socketing into a gem itself, and refuses
        // once three are filled.
        if (stack == null || gem == null || !(gem.func_77973_b() instanceof ItemGemIcons)
                || stack.func_77973_b() instanceof ItemGemIcons || getSocketsFilled(stack) >= MAX_SOCKETS) {
            return false;
        }
        // The tag compound must exist before hasSocketData can find the sockets compound inside
        // it.
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        if (!hasSocketData(stack)) {
            NBTTagCompound sockets = new NBTTagCompound();
            sockets.func_74782_a("Gems", new NBTTagList());
            stack.func_77978_p().func_74782_a("HexSockets", sockets);
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("Damage", (short) gem.func_77960_j());
        if (gem.func_77942_o()) entry.func_74782_a("tag", gem.func_77978_p().func_74737_b());
        gems(stack).func_74742_a(entry);
        return true;
    }

    public static ItemStack removeLastGem(ItemStack stack) {
        int filled = getSocketsFilled(stack);
        // The emptied sockets compound is kept, so hasSocketData stays true with zero filled.
        return filled == 0 ? null : gem((NBTTagCompound) gems(stack).func_74744_a(filled - 1));
    }
}
