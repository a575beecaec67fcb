package com.example.examplemod;

import com.example.examplemod.entity.EntityHakiSlashWave;
import com.example.examplemod.entity.EntityHexBlast;
import com.example.examplemod.entity.EntityHexDragon;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.server.WeaponHakiEventHandler;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraftforge.common.MinecraftForge;

/**
 * Setup both sides share. ClientProxy runs this first and then adds the client-only parts.
 */
public class CommonProxy {

    public void preInit() {
        // The channel must exist before any message is sent, and both sides register the same ids.
        HexFracNet.init();
        // Entity ids are per mod; renumbering breaks saved worlds that hold these entities.
        EntityRegistry.registerModEntity(EntityHakiSlashWave.class, "haki_slash_wave", 0, ExampleMod.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(EntityHexBlast.class, "hex_blast", 1, ExampleMod.INSTANCE, 64, 1, true);
        EntityRegistry.registerModEntity(EntityHexDragon.class, "hex_dragon", 2, ExampleMod.INSTANCE, 80, 1, true);
    }

    public void init() {
        MinecraftForge.EVENT_BUS.register(new WeaponHakiEventHandler());
        MinecraftForge.EVENT_BUS.register(new com.example.examplemod.api.HexDragonFistAPI());
        // Holds each grabbed target in front of its caster.
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new com.example.examplemod.api.HexGrappleAPI());
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new com.example.examplemod.api.HexBlackCoffinScriptAPI());
        // Deals the shadow burns once a second.
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new com.example.examplemod.api.HexOrbEffectsAPI());
    }
}
