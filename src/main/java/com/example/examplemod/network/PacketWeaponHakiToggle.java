/*
 * Cycles the weapon-haki mode stored on the player's held item when the client sends this empty
 * message. The handler looks for a server scheduling method by reflection, in a fixed order. It
 * tries addScheduledTask(Runnable), then func_152344_a(Runnable), then addScheduledTask(Callable),
 * and hands handle(player) to the first one found. If none exists or reflection throws, handle
 * runs directly on the calling thread. handle checks the item, advances the mode, plays a sound,
 * marks the inventory and container for update, and reports the new mode in chat.
 */
package com.example.examplemod.network;

import com.example.examplemod.haki.WeaponHakiHelper;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

/**
 * The message has no payload; receiving it is the whole request.
 */
public class PacketWeaponHakiToggle implements IMessage {

    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketWeaponHakiToggle, IMessage> {
        @Override
        public IMessage onMessage(PacketWeaponHakiToggle msg, MessageContext ctx) {
            final EntityPlayerMP player = ctx != null && ctx.getServerHandler() != null
                ? ctx.getServerHandler().field_147369_b
                : null;
            if (player == null) {
                return null;
            }

            // Run the inventory mutation on the server thread when a scheduling method is available;
            // otherwise handle it directly.
            try {
                Object server = FMLCommonHandler.instance().getMinecraftServerInstance();
                if (server != null) {
                    Method m = null;
                    try {
                        // Lookup failures are swallowed here so the next candidate gets a try.
                        m = server.getClass().getMethod("addScheduledTask", Runnable.class);
                    } catch (Throwable ignored) {
                    }
                    if (m == null) {
                        try {
                            m = server.getClass().getMethod("func_152344_a", Runnable.class);
                        } catch (Throwable ignored) {
                        }
                    }

                    if (m != null) {
                        m.invoke(server, new Runnable() {
                            @Override
                            public void run() {
                                handle(player);
                            }
                        });
                        // Returns right after scheduling so handle does not also run through the
                        // direct call at the end.
                        return null;
                    }

                    try {
                        m = server.getClass().getMethod("addScheduledTask", Callable.class);
                    } catch (Throwable ignored) {
                    }
                    if (m != null) {
                        // Raw Callable, matching the reflected parameter type; its return value is
                        // not used.
                        m.invoke(server, new Callable() {
                            @Override
                            public Object call() {
                                handle(player);
                                return null;
                            }
                        });
                        return null;
                    }
                }
            } catch (Throwable ignored) {
            }

            handle(player);
            return null;
        }

        private static void handle(EntityPlayerMP player) {
            ItemStack held = player.func_70694_bm();
            // Rejected stacks get a chat hint and are left unchanged.
            if (!WeaponHakiHelper.canApply(held)) {
                player.func_145747_a(new ChatComponentText("§7[Haki] §cHold a weapon-like item first."));
                return;
            }

            // cycleMode changes the stack and returns the new mode, which then drives the sound
            // and the chat message.
            int mode = WeaponHakiHelper.cycleMode(held);
            playHakiToggleSound(player, mode);
            // Marks the inventory dirty and, when a container is open, calls func_75142_b so the
            // changed stack is pushed out.
            player.field_71071_by.func_70296_d();
            if (player.field_71069_bz != null) {
                player.field_71069_bz.func_75142_b();
            }

            // Any mode at or below MODE_OFF counts as off; any value besides OFF, ARMAMENT and
            // RYUO is reported as Conqueror.
            if (mode <= WeaponHakiHelper.MODE_OFF) {
                player.func_145747_a(new ChatComponentText("§7[Haki] §8Weapon coating disabled."));
            } else if (mode == WeaponHakiHelper.MODE_ARMAMENT) {
                player.func_145747_a(new ChatComponentText("§7[Haki] §8Armament coating §7active. §8(" + WeaponHakiHelper.getScalingSummary(player, mode) + ")"));
            } else if (mode == WeaponHakiHelper.MODE_RYUO) {
                player.func_145747_a(new ChatComponentText("§7[Haki] §bRyuo flow §7active. §8(" + WeaponHakiHelper.getScalingSummary(player, mode) + ")"));
            } else {
                player.func_145747_a(new ChatComponentText("§7[Haki] §5Conqueror coating §7active. §8(" + WeaponHakiHelper.getScalingSummary(player, mode) + ")"));
            }
        }

        private static void playHakiToggleSound(EntityPlayerMP player, int mode) {
            if (player == null || player.field_70170_p == null) {
                return;
            }

            String sound = mode <= WeaponHakiHelper.MODE_OFF
                ? "hexcolortext:haki.coat_off"
                : "hexcolortext:haki.coat_on";

            // Off is quieter and lower: volume 0.48, pitch 0.86 to 0.94; on is volume 0.72, pitch
            // 0.90 to 1.05, since nextFloat is in [0, 1).
            float volume = mode <= WeaponHakiHelper.MODE_OFF ? 0.48F : 0.72F;
            float pitch = mode <= WeaponHakiHelper.MODE_OFF
                ? 0.86F + player.field_70170_p.field_73012_v.nextFloat() * 0.08F
                : 0.90F + player.field_70170_p.field_73012_v.nextFloat() * 0.15F;

            // Played from the world at the player's position, not sent to this player alone.
            player.field_70170_p.func_72908_a(
                player.field_70165_t,
                player.field_70163_u,
                player.field_70161_v,
                sound,
                volume,
                pitch
            );
        }
    }
}
