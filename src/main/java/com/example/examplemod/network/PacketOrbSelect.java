/*
 * Steps the held item's selected orb to the next filled socket and tells the player in chat which
 * gem is now chosen.
 */
package com.example.examplemod.network;

import com.example.examplemod.api.HexOrbEffectsAPI;
import com.example.examplemod.api.HexSocketAPI;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

/** Client → server: the orb select key. */
public class PacketOrbSelect implements IMessage {
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketOrbSelect, IMessage> {
        @Override
        public IMessage onMessage(PacketOrbSelect message, MessageContext ctx) {
            EntityPlayerMP p = ctx.getServerHandler().field_147369_b;
            ItemStack held = p.func_70694_bm();
            int filled = HexSocketAPI.getSocketsFilled(held);
            // The selection wraps around the filled count: with 3 filled, selection 2 becomes 0.
            // Math.max keeps the modulus at 1 when nothing is filled.
            int sel = (HexOrbEffectsAPI.selected(held) + 1) % Math.max(1, filled);
            // Nothing is written when no socket is filled, and the chat line then asks for a
            // socketed weapon instead of naming a gem.
            if (filled > 0) held.func_77978_p().func_74768_a(HexOrbEffectsAPI.TAG_SELECTED, sel);
            p.func_145747_a(new ChatComponentText("§d[Orb] " + (filled == 0 ? "§cHold a weapon with socketed orbs." : "§7Selected " + HexSocketAPI.getGemAt(held, sel).func_82833_r() + "§7.")));
            return null;
        }
    }
}
