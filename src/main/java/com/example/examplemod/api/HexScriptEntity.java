package com.example.examplemod.api;

import net.minecraft.entity.EntityLivingBase;

public class HexScriptEntity {
    public static EntityLivingBase living(Object o) {
        return o instanceof EntityLivingBase ? (EntityLivingBase) o : null;
    }
}
