/*
 * Lets a client request a melee attack on an entity by id when the player holds one of four long
 * weapons. The payload is a single int entity id, written and read as one int. The server handler
 * rechecks every condition itself: the held item type, that the target exists, is not the player,
 * has field_70128_L false and func_70075_an true, that it is within 6.75 blocks, and that
 * func_70685_l passes. If any check fails, it silently returns null. Only after all checks does it
 * call func_71038_i and func_71059_n on the player.
 */
package com.example.examplemod.network;

import com.example.examplemod.item.ItemCursedBlade;
import com.example.examplemod.item.ItemEnergyScythe;
import com.example.examplemod.item.ItemPhoenixNodachi;
import com.example.examplemod.item.ItemSpiralGuardKatana;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PacketCursedBladeReachAttack implements IMessage {

    /**
     * Longer than the usual melee range; the client may ask for any id, but only targets within
     * this distance are accepted.
     */
    private static final double MAX_REACH = 6.75D;
    private int entityId;

    public PacketCursedBladeReachAttack() {}

    public PacketCursedBladeReachAttack(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.entityId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityId);
    }

    /**
     * Matches by instanceof, so subclasses of these four items qualify too; the caller has already
     * ruled out a null stack.
     */
    private static boolean isReachWeapon(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemCursedBlade
            || stack.func_77973_b() instanceof ItemPhoenixNodachi
            || stack.func_77973_b() instanceof ItemSpiralGuardKatana
            || stack.func_77973_b() instanceof ItemEnergyScythe;
    }

    public static class Handler implements IMessageHandler<PacketCursedBladeReachAttack, IMessage> {
        @Override
        public IMessage onMessage(PacketCursedBladeReachAttack message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            if (player == null || player.field_70170_p == null) return null;

            ItemStack held = player.func_70694_bm();
            if (held == null || !PacketCursedBladeReachAttack.isReachWeapon(held)) {
                return null;
            }

            World world = player.field_70170_p;
            Entity target = world.func_73045_a(message.entityId);
            if (target == null || target == player || target.field_70128_L) {
                return null;
            }

            if (!target.func_70075_an()) {
                return null;
            }

            // 6.75 squared is 45.5625; the squared limit is compared with func_70068_e's result.
            double maxSq = MAX_REACH * MAX_REACH;
            if (player.func_70068_e(target) > maxSq) {
                return null;
            }

            if (!player.func_70685_l(target)) {
                return null;
            }

            // Runs only after every check has passed, so a rejected request produces neither call.
            player.func_71038_i();
            player.func_71059_n(target);
            return null;
        }
    }
}
