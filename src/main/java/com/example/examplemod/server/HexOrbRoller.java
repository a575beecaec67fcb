package com.example.examplemod.server;

import com.example.examplemod.item.ItemGemIcons;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Rolls each gem's orb data the first time it sits in a player's inventory, so gems from every
 * source (commands, loot, trades, crafting) roll alike.
 */
public class HexOrbRoller {

    public static final String TAG_PROFILE = "HexOrbProfile";

    private final Item gem;

    public HexOrbRoller(Item gem) {
        this.gem = gem;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the server rolls; the client gets the result with the inventory.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) return;
        for (ItemStack stack : event.player.field_71071_by.field_70462_a) {
            if (stack != null && stack.func_77973_b() == gem) roll(stack, event.player.field_70170_p.field_73012_v);
        }
    }

    /** A stack that already has a profile keeps it and its stats. */
    public static ItemStack roll(ItemStack stack, Random rand) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound tag = stack.func_77978_p();
        if (tag.func_74764_b(TAG_PROFILE)) return stack;
        String profile = ItemGemIcons.profile(stack);
        tag.func_74778_a(TAG_PROFILE, profile);
        if (profile.equals(HexCooldownReductionHelper.PROFILE_CRYSTALLINE_OCEAN) || profile.equals(HexCooldownReductionHelper.PROFILE_DREAM_GEM)) {
            // Shards roll 5..20 %, orbs 10 more, so four shards are worth the upgrade.
            tag.func_74768_a(HexCooldownReductionHelper.TAG_COOLDOWN_REDUCTION_PCT, 5 + rand.nextInt(16) + stack.func_77960_j() % 2 * 10);
        }
        return stack;
    }
}
