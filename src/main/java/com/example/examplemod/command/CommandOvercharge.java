/*
 * Operator command that clears a player's skill cooldowns. It deletes the next-use tick keys from
 * the player's entity data and strips orb cooldown tags from every main-inventory item. It then
 * sends each skill's cooldown sync packet so the client HUD stops showing them.
 */
package com.example.examplemod.command;

import com.example.examplemod.api.HexBlackCoffinScriptAPI;
import com.example.examplemod.api.HexDragonFistAPI;
import com.example.examplemod.api.HexGrappleAPI;
import com.example.examplemod.api.HexOrbEffectsAPI;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketBlackCoffinCooldownSync;
import com.example.examplemod.network.PacketDragonFistCooldownSync;
import com.example.examplemod.network.PacketGrappleHudSync;
import com.example.examplemod.network.PacketHakiSlashCooldownSync;
import com.example.examplemod.server.WeaponHakiSlashController;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

public class CommandOvercharge extends CommandBase {
    @Override
    public String func_71517_b() {
        return "overcharge";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/overcharge [player]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length > 1) throw new WrongUsageException(func_71518_a(sender));
        // An optional name targets another player; with no name the sender is the target and must
        // be a player.
        EntityPlayerMP p = args.length == 1 ? func_82359_c(sender, args[0]) : func_71521_c(sender);
        NBTTagCompound data = p.getEntityData();
        // The keys are copied to an array first, because removing tags from the live key set while
        // iterating it would break the loop.
        for (Object k : data.func_150296_c().toArray()) {
            String key = (String) k;
            // Slash and coffin cooldowns use one exact key each. Dragon fist and grapple keys are
            // matched by prefix, so every key that starts with either of those names is removed.
            if (key.equals(WeaponHakiSlashController.KEY_NEXT_TICK) || key.equals(HexBlackCoffinScriptAPI.KEY_NEXT_TICK)
                    || key.startsWith(HexDragonFistAPI.KEY_NEXT_TICK) || key.startsWith(HexGrappleAPI.KEY_NEXT_TICK)) data.func_82580_o(key);
        }
        // Orb power cooldowns sit on the weapons.
        for (ItemStack s : p.field_71071_by.field_70462_a) if (s != null && s.func_77942_o()) s.func_77978_p().func_82580_o(HexOrbEffectsAPI.TAG_COOLDOWNS);
        // The HUD bars count down from their last sync, so they are told the cooldowns are over.
        HexFracNet.CHANNEL.sendTo(new PacketHakiSlashCooldownSync(0, 1, 0), p);
        // Like the slash packet, each of these syncs goes to the cleared player alone, not to the
        // sender.
        HexFracNet.CHANNEL.sendTo(new PacketGrappleHudSync(0, 1), p);
        HexFracNet.CHANNEL.sendTo(new PacketDragonFistCooldownSync(0, 1, 0), p);
        HexFracNet.CHANNEL.sendTo(new PacketBlackCoffinCooldownSync(0, 1), p);
        // The confirmation goes to the sender, who may be someone other than the cleared player.
        sender.func_145747_a(new ChatComponentText("§b[Overcharge] §7Skill cooldowns of §f" + p.func_70005_c_() + " §7cleared."));
    }
}
