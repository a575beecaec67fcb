/*
 * Handles the orb use key on the server. The handler reads the sender's held item, finds the
 * selected socket's orb kind and its cooldown, and fires that kind's power only when it is ready.
 * Only a use that went off stamps a new cooldown end into the item's tag, and every press reports
 * its result in chat. power picks one HexOrbEffectsAPI call per kind.
 */
package com.example.examplemod.network;

import com.example.examplemod.api.HexOrbEffectsAPI;
import com.example.examplemod.api.HexScriptEntity;
import com.example.examplemod.api.HexSocketAPI;
import com.example.examplemod.server.HexCooldownReductionHelper;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;

/** Client → server: the orb use key. */
public class PacketFracturedAction implements IMessage {
    /**
     * The message has no payload: its arrival is the whole signal.
     */
    @Override
    public void fromBytes(ByteBuf buf) {}

    @Override
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketFracturedAction, IMessage> {
        @Override
        public IMessage onMessage(PacketFracturedAction message, MessageContext ctx) {
            EntityPlayerMP p = ctx.getServerHandler().field_147369_b;
            ItemStack held = p.func_70694_bm();
            // A kind below 0 means the selected socket has no usable power, and it skips both the
            // cooldown lookup and the power.
            int sel = HexOrbEffectsAPI.selected(held), kind = HexOrbEffectsAPI.kindAt(held, sel);
            // now is the world's total time in ticks, and left stays 0 for a missing kind.
            long now = p.field_70170_p.func_82737_E(), left = kind < 0 ? 0 : HexOrbEffectsAPI.cooldownLeft(held, kind, now);
            // The power runs only when the orb is ready, so a waiting orb gets 0 here, and -1
            // comes only from a burn without a target.
            int hit = kind < 0 || left > 0 ? 0 : power(p, kind);
            // The message is chosen in order: no power, then no target, then the gem's name with
            // either its cooldown or its hit count. Seconds round up, e.g. 21 ticks left gives (21
            // + 19) / 20 = 2s.
            String say = kind < 0 ? "§cThe selected orb has no power." : hit < 0 ? "§cNo target in sight." : HexSocketAPI.getGemAt(held, sel).func_82833_r()
                    + (left > 0 ? " §cCooldown: §f" + (left + 19) / 20 + "s" : " §7hit §f" + hit + "§7.");
            // The cooldown is stamped only after a use that went off; a waiting orb or a burn with
            // no target leaves it as it was.
            if (kind >= 0 && left == 0 && hit >= 0) {
                NBTTagCompound tag = held.func_77978_p(), cooldowns = tag.func_74775_l(HexOrbEffectsAPI.TAG_COOLDOWNS);
                // The kind's name keys the stored end time: now plus the kind's base cooldown
                // after the player's reduction.
                cooldowns.func_74772_a(HexOrbEffectsAPI.KINDS[kind], now + HexCooldownReductionHelper.applyCooldownReduction(p, HexOrbEffectsAPI.COOLDOWNS[kind]));
                tag.func_74782_a(HexOrbEffectsAPI.TAG_COOLDOWNS, cooldowns);
            }
            // The chat line is sent on every press, whether the power fired or not.
            p.func_145747_a(new ChatComponentText("§d[Orb] " + say));
            return null;
        }
    }

    /** How many the power hit; -1 when a burn finds no one to burn. */
    private static int power(EntityPlayerMP p, int kind) {
        // Both the look point and the look target are found within 24 blocks before the switch,
        // even for kinds that use neither.
        Vec3 at = HexOrbEffectsAPI.lookPoint(p, 24.0D);
        EntityLivingBase t = HexScriptEntity.lookTarget(p, 24.0D);
        switch (kind) {
            case 0: // Hex Light: the solar beam
                return HexOrbEffectsAPI.solarBeam(p, 24.0D, 10.0F);
            case 1: // Chaotic: area damage where looked
                return HexOrbEffectsAPI.scriptAoeDamage(p, at.field_72450_a, at.field_72448_b, at.field_72449_c, 3.5F, 8.0F);
            case 2: // Void: void pull where looked
                return HexOrbEffectsAPI.scriptVoidPull(p, at.field_72450_a, at.field_72448_b, at.field_72449_c, 6.0F, 1.2F, 2.0F);
            case 4: // Swirly: void push
                return HexOrbEffectsAPI.scriptVoidPush(p, 5.0F, 1.5F, 3.0F);
            case 5: // Perfect Core: area damage round the caster
                return HexOrbEffectsAPI.scriptAoeDamage(p, p.field_70165_t, p.field_70163_u, p.field_70161_v, 6.0F, 12.0F);
            // Any kind not listed above, not only 6, takes the shorter burn.
            default: // Darkfire Pill (3) and Fire Pill (6): burn, long or short, what is looked at
                HexOrbEffectsAPI.scriptBurn(p, t, kind == 3 ? 100 : 60, kind == 3 ? 3.0F : 2.0F);
                return t == null ? -1 : 1;
        }
    }
}
