/*
 * Defines a single-stack sword item made from its own tool material, adding a forward sweep and a
 * haki-aware icon and tooltip. When a player lands a hit and the attacker's world has
 * field_72995_K false, func_77644_a first lets the ItemSword base run, then calls
 * WeaponHakiEventHandler.applyWeaponHitHaki, then performSweepAttack. performSweepAttack damages
 * other living entities in a widening cone in front of the player and pushes them forward. On the
 * client, both icon getters route through getActiveIcon, which reads the stack's haki mode from
 * WeaponHakiHelper. The tooltip figures are derived from the same constants the sweep uses, so
 * changing them changes both.
 */
package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.haki.WeaponHakiHelper;
import com.example.examplemod.server.WeaponHakiEventHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.EnumHelper;

public class ItemSpiralGuardKatana extends ItemSword {

    private static final String MODID = "hexcolortext";
    /**
     * Used both as the damage figure for the haki hit and as the base the sweep multiplier scales;
     * it is not the material's damage value.
     */
    private static final int DISPLAY_DAMAGE = 269;
    private static final float SWEEP_DAMAGE_MULTIPLIER = 0.45F;
    private static final double SWEEP_RANGE = 5.75D;
    private static final double SWEEP_HALF_WIDTH = 2.35D;

    /**
     * Built once, when the class loads; every instance shares this material.
     */
    private static final Item.ToolMaterial SPIRAL_GUARD_KATANA_MATERIAL =
            EnumHelper.addToolMaterial("HEX_SPIRAL_GUARD_KATANA", 4, 4096, 10.0F, 265.0F, 24);

    @SideOnly(Side.CLIENT)
    private IIcon normalIcon;

    @SideOnly(Side.CLIENT)
    private IIcon hakiIcon;

    public ItemSpiralGuardKatana() {
        super(SPIRAL_GUARD_KATANA_MATERIAL);
        this.func_77655_b("spiral_guard_katana");
        this.func_111206_d(MODID + ":weapons/spiral_guard_katana_inventory");
        this.func_77625_d(1);
        this.func_77637_a(ExampleMod.HEX_TAB);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg) {
        this.normalIcon = reg.func_94245_a(MODID + ":weapons/spiral_guard_katana_inventory");
        this.hakiIcon = reg.func_94245_a(MODID + ":weapons/spiral_guard_katana_inventory_haki");
        // The base icon field is set too, so getActiveIcon's last fallback returns the normal icon
        // once registration has run.
        this.field_77791_bV = this.normalIcon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        return getActiveIcon(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass) {
        return getActiveIcon(stack);
    }

    @SideOnly(Side.CLIENT)
    private IIcon getActiveIcon(ItemStack stack) {
        // Any mode above MODE_OFF shows the haki texture; before func_94581_a runs, hakiIcon is
        // null and the normal path is taken.
        if (WeaponHakiHelper.getMode(stack) > WeaponHakiHelper.MODE_OFF && hakiIcon != null) {
            return hakiIcon;
        }
        // Before registration, normalIcon and field_77791_bV are both unset, so this returns null.
        return normalIcon != null ? normalIcon : this.field_77791_bV;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.block;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Passes the 72000 from func_77626_a, so the use duration and the value given here stay in
        // step.
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // The base result is returned unchanged; the haki hit and the sweep do not affect it.
        boolean result = super.func_77644_a(stack, target, attacker);

        if (attacker instanceof EntityPlayer && !attacker.field_70170_p.field_72995_K) {
            EntityPlayer player = (EntityPlayer) attacker;
            // Runs before the sweep, so the primary target gets the haki hit while
            // performSweepAttack skips it.
            WeaponHakiEventHandler.applyWeaponHitHaki(player, target, DISPLAY_DAMAGE);
            performSweepAttack(player, target);
        }

        return result;
    }

    private void performSweepAttack(EntityPlayer player, EntityLivingBase primaryTarget) {
        World world = player.field_70170_p;
        // Forward is (-sin, cos) and right is (cos, sin) of the yaw; at yaw 0, forward is +Z and
        // right is +X.
        double yaw = Math.toRadians(player.field_70177_z);
        double forwardX = -Math.sin(yaw);
        double forwardZ = Math.cos(yaw);
        double rightX = Math.cos(yaw);
        double rightZ = Math.sin(yaw);

        // The box is only a coarse pre-filter; the cone, height and sight checks below decide who
        // is actually hit.
        AxisAlignedBB box = player.field_70121_D.func_72314_b(SWEEP_RANGE, 2.0D, SWEEP_RANGE);
        List nearby = world.func_72872_a(EntityLivingBase.class, box);

        // 269 * 0.45 = 121.05, so the floor of 1 only matters if the constants shrink.
        float baseDamage = Math.max(1.0F, DISPLAY_DAMAGE * SWEEP_DAMAGE_MULTIPLIER);

        for (Object object : nearby) {
            if (!(object instanceof EntityLivingBase)) {
                continue;
            }
            EntityLivingBase target = (EntityLivingBase) object;
            if (target == player || target == primaryTarget || target.field_70128_L) {
                continue;
            }

            double dx = target.field_70165_t - player.field_70165_t;
            double dz = target.field_70161_v - player.field_70161_v;
            // Projection onto the forward axis; targets behind the player or closer than 0.45 give
            // values outside the accepted range.
            double forwardDistance = dx * forwardX + dz * forwardZ;
            if (forwardDistance < 0.45D || forwardDistance > SWEEP_RANGE) {
                continue;
            }

            // The arc widens slightly with distance in front of the player.
            double sideDistance = Math.abs(dx * rightX + dz * rightZ);
            // Example at yaw 0: a target at dx 1, dz 3 has forward 3 and side 1; the allowed width
            // is 2.35 + 3 * 0.16 = 2.83, so it is hit.
            double allowedWidth = SWEEP_HALF_WIDTH + forwardDistance * 0.16D;
            if (sideDistance > allowedWidth) {
                continue;
            }

            // Compares body centres rather than feet, so tall and short mobs are judged fairly;
            // the limit is 2.35 blocks.
            double playerMidY = player.field_70163_u + player.field_70131_O * 0.5D;
            double targetMidY = target.field_70163_u + target.field_70131_O * 0.5D;
            if (Math.abs(targetMidY - playerMidY) > 2.35D) {
                continue;
            }

            if (!player.func_70685_l(target)) {
                continue;
            }

            // Re-reads the held item for each target and takes the haki path only when a mode is
            // on and canApply accepts the stack.
            ItemStack weapon = player.func_70694_bm();
            if (WeaponHakiHelper.getMode(weapon) > WeaponHakiHelper.MODE_OFF && WeaponHakiHelper.canApply(weapon)) {
                WeaponHakiEventHandler.dealHakiDamageAllTypes(player, target, baseDamage, "hexhaki_sweep");
            } else {
                target.func_70097_a(DamageSource.func_76365_a(player), baseDamage);
            }

            // Adds a fixed forward push of 0.34 and a small lift of 0.055 on top of the target's
            // current motion.
            target.field_70159_w += forwardX * 0.34D;
            target.field_70179_y += forwardZ * 0.34D;
            target.field_70181_x += 0.055D;
        }

        // Played once per sweep, even when no entity passed the filters.
        world.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "mob.enderdragon.wings", 0.38F, 1.42F + world.field_73012_v.nextFloat() * 0.10F);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        lines.add("<shadow><grad #B8FFF0 #FFFFFF #A86BFF scroll=0.18>Long spirit katana with a spiral guard.</grad></shadow>");
        lines.add("<grad #FFFFFF #B8FFF0 #A86BFF scroll=0.14>Weapon Damage: " + DISPLAY_DAMAGE + "</grad>");
        // Renders as "45%" and "5.8"; formatOneDecimal rounds 5.75 * 10 = 57.5 up to 58.
        lines.add("<grad #FFFFFF #C9F9FF #B18BFF scroll=0.14>Sweep: " + Math.round(SWEEP_DAMAGE_MULTIPLIER * 100.0F) + "% damage in a " + formatOneDecimal(SWEEP_RANGE) + " block arc</grad>");
    }

    private static String formatOneDecimal(double value) {
        // Rounds half up to one decimal through Math.round, then prints the double as is.
        return String.valueOf(Math.round(value * 10.0D) / 10.0D);
    }
}
