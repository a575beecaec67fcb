package com.example.examplemod.server;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class HexDBCBridgeDamageApplier {

    public void deal(EntityPlayer player, EntityLivingBase target, float amount, DamageSource source) {
    }
}
