/*
 * Lets four weapon types hit entities up to 6 blocks away. On a left-button press with one of them
 * held and no screen open, it traces from the eyes along the look vector to the nearest entity. If
 * that entity is farther than 3.35 blocks, its entity id goes to the server in a packet and the
 * arm swings. Nearer targets are left to the normal attack. lastSendTick holds world time and
 * limits sends to one every 4 ticks.
 */
package com.example.examplemod.client.item;

import com.example.examplemod.item.ItemCursedBlade;
import com.example.examplemod.item.ItemEnergyScythe;
import com.example.examplemod.item.ItemPhoenixNodachi;
import com.example.examplemod.item.ItemSpiralGuardKatana;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketCursedBladeReachAttack;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;

public class CursedBladeReachClient {

    // 這些武器的攻擊距離延長到 6 格。
    private static final double REACH = 6.0D;

    /** 這個距離以內交給原版攻擊；超過這個距離才走封包強制命中。 */
    private static final double VANILLA_SAFE_RANGE = 3.35D;

    /**
     * Starts at -20 so the first click at any non-negative world time is never throttled.
     */
    private long lastSendTick = -20L;

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (event.button != 0 || !event.buttonstate) return; // 只處理左鍵按下；放開不處理

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71462_r != null) return;
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        EntityPlayerSP player = mc.field_71439_g;
        ItemStack held = player.func_70694_bm();
        if (held == null || !isReachWeapon(held)) return;

        // Example: last send at 100, a click at 102 gives a gap of 2, which is under 4, so it is
        // dropped. A click at 104 goes through.
        long now = mc.field_71441_e.func_82737_E();
        // A world whose time is behind the last send (another world or server) is not throttled.
        if (now >= lastSendTick && now - lastSendTick < 4L) return; // 約 0.2 秒最多送一次，避免連點刷包

        Entity target = findReachTarget(player, mc.field_71441_e, REACH);
        if (target == null) return;

        // Squared distance from the player's position rather than the eyes, compared against 3.35
        // squared, about 11.22.
        double vanillaDistSq = player.func_70068_e(target);
        if (vanillaDistSq <= VANILLA_SAFE_RANGE * VANILLA_SAFE_RANGE) return; // 交給原版攻擊，不強制

        if (HexFracNet.CHANNEL != null) {
            // The throttle only advances when a packet is actually sent.
            lastSendTick = now;
            HexFracNet.CHANNEL.sendToServer(new PacketCursedBladeReachAttack(target.func_145782_y()));
            player.func_71038_i();
        }
    }

    private boolean isReachWeapon(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemCursedBlade
                || stack.func_77973_b() instanceof ItemPhoenixNodachi
                || stack.func_77973_b() instanceof ItemSpiralGuardKatana
                || stack.func_77973_b() instanceof ItemEnergyScythe;
    }

    /**
     * Candidates come from the player's box stretched along the look vector by the reach and
     * padded by 1 block on every side. Each candidate's box grows by its collision border plus
     * 0.25. The eyes being inside a box count as distance 0, otherwise the distance to the ray's
     * entry point is used.
     */
    private Entity findReachTarget(EntityPlayerSP player, World world, double reach) {
        Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70676_i(1.0F);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);

        AxisAlignedBB scanBox = player.field_70121_D
                .func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach)
                .func_72314_b(1.0D, 1.0D, 1.0D);

        List entities = world.func_72839_b(player, scanBox);
        Entity best = null;
        // Starting at the reach drops hits beyond 6 blocks. With the strict comparison, an equal
        // distance keeps the earlier entity.
        double bestDistance = reach;

        for (int i = 0; i < entities.size(); ++i) {
            Object obj = entities.get(i);
            if (!(obj instanceof Entity)) continue;
            Entity entity = (Entity) obj;
            // Dead entities and ones that can't be collided with are skipped.
            if (entity.field_70128_L || !entity.func_70067_L()) continue;

            float border = entity.func_70111_Y() + 0.25F;
            AxisAlignedBB box = entity.field_70121_D.func_72314_b(border, border, border);
            MovingObjectPosition hit = box.func_72327_a(eyes, end);
            double distance;

            if (box.func_72318_a(eyes)) {
                distance = 0.0D;
            } else if (hit != null) {
                distance = eyes.func_72438_d(hit.field_72307_f);
            } else {
                continue;
            }

            if (distance < bestDistance) {
                bestDistance = distance;
                best = entity;
            }
        }

        return best;
    }
}
