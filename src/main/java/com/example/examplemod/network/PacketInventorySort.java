/*
 * An empty client request that makes the server merge and sort the sender's main inventory above
 * the hotbar: each stack is taken out, used to top up equal stacks already listed, and the
 * remaining stacks are sorted and written back from slot 9.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Sorts slots 9 to 35 only: the hotbar is laid out by hand. */
public class PacketInventorySort implements IMessage {
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketInventorySort, IMessage> {
        @Override
        public IMessage onMessage(PacketInventorySort message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            ItemStack[] main = player.field_71071_by.field_70462_a;
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            for (int i = 9; i < main.length; i++) {
                ItemStack s = main[i];
                // Clearing each slot as it is read leaves slots past the sorted list empty, since
                // merging never makes the list longer than the slots it came from.
                main[i] = null;
                for (ItemStack t : stacks) {
                    // move is the smaller of s's count and t's free room: with t at 60 of 64 and s
                    // at 10, 4 move and s keeps 6 for the next listed stack.
                    if (s != null && t.func_77969_a(s) && ItemStack.func_77970_a(t, s)) {
                        int move = Math.min(s.field_77994_a, t.func_77976_d() - t.field_77994_a);
                        t.field_77994_a += move;
                        s.field_77994_a -= move;
                    }
                }
                // A stack emptied by merging is dropped; any remainder becomes a new entry that
                // later stacks can fill.
                if (s != null && s.field_77994_a > 0) stacks.add(s);
            }
            // By registry name, then damage, fullest stack first.
            Collections.sort(stacks, new Comparator<ItemStack>() {
                @Override
                public int compare(ItemStack a, ItemStack b) {
                    int c = String.valueOf(Item.field_150901_e.func_148750_c(a.func_77973_b())).compareTo(String.valueOf(Item.field_150901_e.func_148750_c(b.func_77973_b())));
                    // Equal names fall back to damage ascending, then count descending, so two
                    // stacks of one item and damage holding 12 and 64 end up as 64 then 12.
                    return c != 0 ? c : a.func_77960_j() != b.func_77960_j() ? a.func_77960_j() - b.func_77960_j() : b.field_77994_a - a.field_77994_a;
                }
            });
            for (int i = 0; i < stacks.size(); i++) main[9 + i] = stacks.get(i);
            player.field_71069_bz.func_75142_b();
            return null;
        }
    }
}
