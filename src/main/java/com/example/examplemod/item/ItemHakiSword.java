/*
 * Builds unstackable swords in the hex tab, each with a tool material made for its name. The sword
 * shows a second icon while WeaponHakiHelper reports a haki mode above off. On a player's
 * server-side hit it passes the shown damage to WeaponHakiEventHandler. Icon registration must run
 * before the icon switch can pick the haki icon.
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
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.IIcon;
import net.minecraftforge.common.util.EnumHelper;

/**
 * The mod's haki weapons in ItemSpiralGuardKatana's style (blocking use is ItemSword's), without
 * its sweep.
 */
class ItemHakiSword extends ItemSword {
    private final int displayDamage;
    private final String texture;
    private final String description;

    @SideOnly(Side.CLIENT)
    private IIcon hakiIcon;

    /**
     * The material has harvest level 4, 4096 uses, efficiency 10 and enchantability 24; for
     * example, a shown 180 is passed to it as 176.
     */
    ItemHakiSword(String name, int displayDamage, String texture, String description) {
        // ItemSword adds 4 to the material's damage value, so the material gets 4 less than shown.
        super(EnumHelper.addToolMaterial("HEX_" + name.toUpperCase(), 4, 4096, 10.0F, displayDamage - 4.0F, 24));
        this.displayDamage = displayDamage;
        this.texture = "hexcolortext:" + texture;
        this.description = description;
        this.func_77655_b(name);
        this.func_111206_d(this.texture);
        this.func_77625_d(1);
        this.func_77637_a(ExampleMod.HEX_TAB);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister reg) {
        this.field_77791_bV = reg.func_94245_a(texture);
        // This is registered beside the base icon, and the render switch falls back to the base
        // icon while it is still null.
        this.hakiIcon = reg.func_94245_a(texture + "_haki");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        // Any mode above MODE_OFF shows the haki icon, and the null check keeps the base icon if
        // icons were never registered.
        return WeaponHakiHelper.getMode(stack) > WeaponHakiHelper.MODE_OFF && hakiIcon != null ? hakiIcon : this.field_77791_bV;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // The base sword hit runs first, and its result is returned unchanged whatever the haki
        // step does.
        boolean result = super.func_77644_a(stack, target, attacker);
        // Server only, so the haki bonus is dealt once.
        if (attacker instanceof EntityPlayer && !attacker.field_70170_p.field_72995_K) {
            // The haki bonus gets the shown damage, not the material's reduced value.
            WeaponHakiEventHandler.applyWeaponHitHaki((EntityPlayer) attacker, target, displayDamage);
        }
        return result;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
        lines.add(description);
        // The second tooltip line shows the shown damage, not the material's value, in its own
        // gradient markup.
        lines.add("<grad #FFFFFF #B8FFF0 #A86BFF scroll=0.14>Weapon Damage: " + displayDamage + "</grad>");
    }
}
