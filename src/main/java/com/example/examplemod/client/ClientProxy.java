/*
 * Registers the client-side pieces of the mod once the shared proxy setup has run: event handlers
 * on the Forge and FML buses, keybinds, item, block and entity renderers, HUD overlays, and one
 * client command. Most steps sit in their own try block that catches Throwable, so a failing piece
 * is logged or silently skipped and the remaining registrations still run. Steps outside a try
 * block are not guarded, and an exception from any of them ends init early, leaving every later
 * step, including the entity renderers at the end, unregistered.
 */
package com.example.examplemod.client;

import com.example.examplemod.CommonProxy;
import com.example.examplemod.client.command.CommandHexSignFps;
import com.example.examplemod.client.haki.WeaponHakiKeyHandler;
import com.example.examplemod.client.render.FastSignRenderer;
import com.example.examplemod.client.render.RenderCursedBlade;
import com.example.examplemod.client.render.RenderEnergyScythe;
import com.example.examplemod.client.render.RenderHakiSlashWave;
import com.example.examplemod.client.render.RenderHexBlast;
import com.example.examplemod.client.render.RenderHexDragon;
import com.example.examplemod.client.render.RenderPhoenixNodachi;
import com.example.examplemod.client.render.RenderSpiralGuardKatana;
import com.example.examplemod.entity.EntityHakiSlashWave;
import com.example.examplemod.entity.EntityHexBlast;
import com.example.examplemod.entity.EntityHexDragon;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.MinecraftForge;

/**
 * With this annotation FML leaves the class out of a dedicated server, so the client-only classes
 * it refers to are loaded only on a client.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {
    @Override
    public void init() {
        // The shared proxy setup runs first, so any state it prepares already exists before the
        // client hooks below are added.
        super.init();

        // The same handler instance goes on both buses, so Forge events and FML events reach one
        // object and any state it keeps.
        ChatHexHandler handler = new ChatHexHandler();
        MinecraftForge.EVENT_BUS.register(handler);
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(handler);

        // Not wrapped in try, so an exception here stops the rest of init.
        LoreKeybinds.init();

        // Weapon haki keybind
        WeaponHakiKeyHandler.register();

        // Fast sign renderer + its client command
        try {
            // The renderer and its command share one try block: if register() throws, the command
            // below is never added.
            FastSignRenderer.register();
            // Adds the command to the client command handler, so it runs on the client without a
            // server-side command.
            net.minecraftforge.client.ClientCommandHandler.instance.func_71560_a(new CommandHexSignFps());
        } catch (Throwable t) {
            System.out.println("[FastSignRenderer] Registration skipped: " + t);
        }
        // GUI font guard for CustomNPCs script GUI
        try {
            // If registration throws, the failure is only printed and the remaining steps still
            // run.
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new CustomNpcScriptGuiFontGuard());
        } catch (Throwable t) {
            System.out.println("[CustomNpcScriptGuiFontGuard] Registration skipped: " + t);
        }

        // ── Lore: tooltip pager + held item shimmer overlay ────────
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new LoreTooltipPager());
        // The pager and the shimmer overlay are registered outside any try block, so a failure in
        // either one aborts init.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new HeldItemShimmerOverlay());
        // FML events fire on FMLCommonHandler.instance().bus(), NOT the Forge EVENT_BUS.
        // Register ClientConfigReload on the FML bus so @SubscribeEvent works.
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new ClientConfigReload());
            // Registered on the FML bus, the same bus as the config reload handler above.
            cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new HexHubClientHooks());
        
        // Register custom portal decor renderer
        try {
            // register() runs before the block copies RENDER_ID, so the block takes whatever value
            // register() left there. If register() throws, the copy is skipped and the block keeps
            // its earlier RENDER_ID.
            com.example.examplemod.client.render.RenderHexPortalDecor.register();
            com.example.examplemod.block.BlockHexPortalDecor.RENDER_ID =
                com.example.examplemod.client.render.RenderHexPortalDecor.RENDER_ID;
        } catch (Throwable t) {
            System.out.println("[RenderHexPortalDecor] Registration skipped: " + t);
        }

        // Register flat portal renderer
        try {
            // Same order as the portal decor: the renderer is registered first, then its id is
            // copied to the block, and a throw skips the copy.
            com.example.examplemod.client.render.RenderFlatPortal.register();
            com.example.examplemod.block.BlockHexPortalFlat.RENDER_ID =
                com.example.examplemod.client.render.RenderFlatPortal.RENDER_ID;
        } catch (Throwable t) {
            System.out.println("[RenderFlatPortal] Registration skipped: " + t);
        }

        // ── Cursed Diamond food model ──
        try {
            // The renderer is given the cursed diamond food block constant to attach to.
            com.example.examplemod.client.render.ItemCursedDiamondFoodRenderer.register(
                    com.example.examplemod.block.UselessMaterial2Blocks.CURSED_DIAMOND_FOOD);
        } catch (Throwable t) {
            System.out.println("[CursedDiamondFoodRenderer] Registration skipped: " + t);
        }

        // Register custom Cursed Blade item renderer
        try {
            // The catch block is empty, so a failure here leaves no log line and init just carries
            // on.
            RenderCursedBlade.register(com.example.examplemod.ExampleMod.CURSED_BLADE);
        } catch (Throwable e) {}

        // Register custom Phoenix Nodachi item renderer
        try {
            // Silent on failure, like the cursed blade renderer above.
            RenderPhoenixNodachi.register(com.example.examplemod.ExampleMod.PHOENIX_NODACHI);
        } catch (Throwable e) {}

        // Register custom Spiral Guard Katana renderer
        try {
            // Silent on failure as well.
            RenderSpiralGuardKatana.register(com.example.examplemod.ExampleMod.SPIRAL_GUARD_KATANA);
        } catch (Throwable e) {}

        // Register custom Energy Scythe renderer for every stage
        try {
            // All four stages share one try block: if STAGE2 throws, for example, STAGE3 and the
            // final scythe are not registered, while STAGE1 stays registered.
            RenderEnergyScythe.register(com.example.examplemod.ExampleMod.ENERGY_SCYTHE_STAGE1);
            RenderEnergyScythe.register(com.example.examplemod.ExampleMod.ENERGY_SCYTHE_STAGE2);
            RenderEnergyScythe.register(com.example.examplemod.ExampleMod.ENERGY_SCYTHE_STAGE3);
            RenderEnergyScythe.register(com.example.examplemod.ExampleMod.ENERGY_SCYTHE);
        } catch (Throwable e) {}

        // Energy Scythe sweep particle
        try {
            // Failure here is silent too.
            com.example.examplemod.client.fx.ScytheSweepParticleHandler.register();
        } catch (Throwable e) {}

        // ── Item beam rendering ──
        try {
            // A failure is printed with the renderer's name, and init continues.
            ItemBeamRenderer.register();
        } catch (Throwable t) {
            System.out.println("[ItemBeamRenderer] Registration skipped: " + t);
        }

        // ── Black Coffin beam renderer ──
        try {
            com.example.examplemod.client.fxrender.BlackCoffinRenderer.register();
        } catch (Throwable t) {
            System.out.println("[BlackCoffinRenderer] Registration skipped: " + t);
        }

        // ── Black Coffin charge controller ──
        try {
            // The charge controller and the charge HUD below are in separate try blocks, so either
            // one can be registered without the other.
            com.example.examplemod.client.blackcoffin.BlackCoffinChargeController.register();
        } catch (Throwable t) {
            System.out.println("[BlackCoffinChargeController] Registration skipped: " + t);
        }

        // ── Grapple input controller ──
        try {
            com.example.examplemod.client.grapple.GrappleInputController.register();
        } catch (Throwable t) {
            System.out.println("[GrappleInputController] Registration skipped: " + t);
        }

        // Black Coffin charge HUD
        try {
             // Registered on the Forge event bus only.
             MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.BlackCoffinChargeHud());
         } catch (Throwable t) {
          System.out.println("[BlackCoffinChargeHud] Registration skipped: " + t);
        }

        // ── Cooldown overlays, each registered on its own ──
        try {
            // The message names the overlay that failed, so each one's status can be told apart in
            // the log.
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.BlackCoffinCooldownOverlay());
        } catch (Throwable t) {
            System.out.println("[BlackCoffinCooldownOverlay] Registration skipped: " + t);
        }

        // A failure in the Black Coffin overlay above does not stop this one.
        try {
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.DragonFistCooldownOverlay());
        } catch (Throwable t) {
            System.out.println("[DragonFistCooldownOverlay] Registration skipped: " + t);
        }

        // Guarded on its own, like the other cooldown overlays.
        try {
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.GrappleCooldownOverlay());
        } catch (Throwable t) {
            System.out.println("[GrappleCooldownOverlay] Registration skipped: " + t);
        }

        // This is the last of the four separately guarded cooldown overlays.
        try {
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.HakiSlashCooldownOverlay());
        } catch (Throwable t) {
            System.out.println("[HakiSlashCooldownOverlay] Registration skipped: " + t);
        }

        // ── Hex slot overlay ──
        HexSlotOverlay.register();

        // ── Inventory sort button ──
        try {
            // An instance is created and registered on the Forge bus; a failure from either the
            // constructor or the registration is caught here.
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                    new com.example.examplemod.client.inventory.InventorySortButtonClient());
        } catch (Throwable t) {
            System.out.println("[InventorySortButton] Registration skipped: " + t);
        }

        // ── Cursed Blade reach (Forge EVENT_BUS) ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                new com.example.examplemod.client.item.CursedBladeReachClient());
        // ── Hex Light HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.HexLightHudOverlay());

        // ── Hex Chaotic HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.HexChaoticHudOverlay());

        // ── Void Orb HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(new com.example.examplemod.client.hud.VoidOrbHudOverlay());

        // ── Darkfire Pill HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                new com.example.examplemod.client.hud.DarkfirePillHudOverlay());

        // ── Swirly Orb HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                new com.example.examplemod.client.hud.SwirlyOrbHudOverlay());

        // ── Perfect Core HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                new com.example.examplemod.client.hud.PerfectCoreHudOverlay());

        // ── Fire Pill HUD ──
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                new com.example.examplemod.client.hud.FirePillHudOverlay());

        // ── Shadow Burn FX ──────────────────────────────────────────────
        // The FX handler listens on both the Forge and the FML bus.
try {
             // The FX object is built before anything is registered, so if its constructor throws,
             // ShadowFireStitch is not registered either. Passing the same instance to both buses
             // lets them share its state. The catch is empty, so any failure here is silent.
             com.example.examplemod.client.fx.ShadowBurnClientFX fx = new com.example.examplemod.client.fx.ShadowBurnClientFX();
             net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(
                 new ShadowFireStitch());
             // If the ShadowFireStitch registration above throws, this line and the FML
             // registration are both skipped.
             net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(fx);
             cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(fx);
        } catch (Throwable t) {
        }
        // ── Fractured client bootstrap ─────
            com.example.examplemod.client.fractured.FracturedClientBootstrap.init();

        // Entity renderers
        RenderingRegistry.registerEntityRenderingHandler(EntityHexBlast.class, new RenderHexBlast());
        // The entity renderers come last and are not guarded, so they are registered only if no
        // earlier unguarded step threw.
        RenderingRegistry.registerEntityRenderingHandler(EntityHexDragon.class, new RenderHexDragon());
        // Registered together with the hex blast and hex dragon renderers in the same unguarded
        // sequence.
        RenderingRegistry.registerEntityRenderingHandler(EntityHakiSlashWave.class, new RenderHakiSlashWave());
    }
}
