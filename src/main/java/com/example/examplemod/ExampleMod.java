/*
 * Registers the mod with Forge Mod Loader and sets up its content across the three lifecycle
 * events FML calls in order. preInit loads the config and creates the items and blocks, storing
 * them in public static fields that other code reads. It also hooks up the GUI handler, the orb
 * roller and the side-specific proxy. init then adds recipes, loot and trades that reference those
 * fields, and serverStarting registers the chat commands when a server starts. The static fields
 * are the shared state: most stay null until preInit assigns them, so nothing should read them
 * before that event.
 */
package com.example.examplemod;

import com.example.examplemod.block.BlockShadowFire;
import com.example.examplemod.block.HexPortalDecorBlocks;
import com.example.examplemod.block.UselessMaterial2Blocks;
import com.example.examplemod.command.BeamTestCommand;
import com.example.examplemod.command.CommandBlackCoffin;
import com.example.examplemod.command.CommandDBCBody;
import com.example.examplemod.command.CommandDragonFist;
import com.example.examplemod.command.CommandHeldGlint;
import com.example.examplemod.command.CommandHexBlast;
import com.example.examplemod.command.CommandHexBlockReplace;
import com.example.examplemod.command.CommandHexBlockScan;
import com.example.examplemod.command.CommandHexData;
import com.example.examplemod.command.CommandHexHair;
import com.example.examplemod.command.CommandHexHub;
import com.example.examplemod.command.CommandHexLootOrb;
import com.example.examplemod.command.CommandHexMaster;
import com.example.examplemod.command.CommandHexRace;
import com.example.examplemod.command.CommandHexScale;
import com.example.examplemod.command.CommandHexStats;
import com.example.examplemod.command.CommandHexTail;
import com.example.examplemod.command.CommandOvercharge;
import com.example.examplemod.command.CommandQuickGamemode;
import com.example.examplemod.command.CommandScanHealth;
import com.example.examplemod.command.CommandVoidSphere;
import com.example.examplemod.command.HexHelpCommand;
import com.example.examplemod.command.HexSocketCommand;
import com.example.examplemod.command.LorePagesCommand;
import com.example.examplemod.command.RarityLoreCommand;
import com.example.examplemod.command.SetDamageCommand;
import com.example.examplemod.gui.HexSocketStationGuiHandler;
import com.example.examplemod.item.ItemCursedBlade;
import com.example.examplemod.item.ItemEnergyScythe;
import com.example.examplemod.item.ItemGemIcons;
import com.example.examplemod.item.ItemHexHairScissors;
import com.example.examplemod.item.ItemLegacyUselessTabIcon;
import com.example.examplemod.item.ItemPhoenixNodachi;
import com.example.examplemod.item.ItemShadowIgniter;
import com.example.examplemod.item.ItemSpiralGuardKatana;
import com.example.examplemod.item.ItemTabIcon;
import com.example.examplemod.recipe.HexOrbUpgradeRecipes;
import com.example.examplemod.server.HexLootOrbLoot;
import com.example.examplemod.server.HexOrbRoller;
import com.example.examplemod.server.HexVillagerTrades;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;

@Mod(
        modid = "hexcolortext",
        name = "HexColorText",
        version = "1.5.7",
        guiFactory = "com.example.examplemod.client.ModGuiFactory"
)
public class ExampleMod {

    /**
     * FML injects the mod's object here because the string matches the modid above. The GUI
     * handler registration in preInit passes this instead of reading the field.
     */
    @Mod.Instance("hexcolortext")
    public static ExampleMod INSTANCE;

    /**
     * Both tabs are built when the class loads, before preInit runs, so they exist without an icon
     * until preInit registers the icon items and calls setIcon.
     */
    public static final CreativeTabHex HEX_TAB = new CreativeTabHex();
    public static final CreativeTabUselessLegacy USELESS_LEGACY_TAB = new CreativeTabUselessLegacy();
    /**
     * Assigned in preInit, then handed to HEX_TAB as its icon.
     */
    public static ItemTabIcon TAB_ICON_ITEM;
    public static ItemLegacyUselessTabIcon USELESS_LEGACY_TAB_ICON_ITEM;

    // Cursed gems / orbs
    public static ItemGemIcons GEM_ICONS;

    // Blocks
    public static Block SHADOW_FIRE_BLOCK;
    /**
     * These fields mirror blocks owned by UselessMaterial2Blocks and are copied in preInit after
     * that class's registerBlocks call.
     */
    public static Block USELESS_IRON_2;
    public static Block USELESS_GOLD_2;
    public static Block USELESS_DIAMOND_2;
    public static Block USELESS_EMERALD_2;
    public static Block USELESS_GLOW_ICE;
    public static Block USELESS_GLOW_PACKED_ICE;
    public static Block USELESS_GLOW_BLUE_GLASS;
    public static Block USELESS_GLOW_CYAN_GLASS;
    public static Block USELESS_GLOW_GREEN_GLASS;
    public static Block USELESS_GLOW_MAGENTA_GLASS;
    public static Block USELESS_GLOW_ORANGE_GLASS;
    public static Block USELESS_GLOW_PINK_GLASS;
    public static Block USELESS_GLOW_RED_GLASS;
    public static Block USELESS_GLOW_YELLOW_GLASS;

    /**
     * Although it sits among the blocks, this Item is also taken from UselessMaterial2Blocks in
     * preInit.
     */
    public static Item USELESS_CURSED_DIAMOND_FOOD;

    /**
     * Copied from HexPortalDecorBlocks in preInit, one field per colour variant.
     */
    public static Block HEX_PORTAL_GREEN;
    public static Block HEX_PORTAL_YELLOW;
    public static Block HEX_PORTAL_BLUE;
    public static Block HEX_PORTAL_PURPLE;
    public static Block HEX_PORTAL_RED;
    public static Block HEX_PORTAL_ORANGE;
    public static Block HEX_PORTAL_BLACK;
    public static Block HEX_PORTAL_PINK;
    public static Block HEX_PORTAL_RAINBOW;


    /**
     * The flat variants come from the same class and are copied in the same step as the portal
     * fields above.
     */
    public static Block HEX_PORTAL_FLAT_GREEN;
    public static Block HEX_PORTAL_FLAT_YELLOW;
    public static Block HEX_PORTAL_FLAT_BLUE;
    public static Block HEX_PORTAL_FLAT_PURPLE;
    public static Block HEX_PORTAL_FLAT_RED;
    public static Block HEX_PORTAL_FLAT_ORANGE;
    public static Block HEX_PORTAL_FLAT_BLACK;
    public static Block HEX_PORTAL_FLAT_PINK;
    public static Block HEX_PORTAL_FLAT_RAINBOW;

    // Items
    public static Item SHADOW_IGNITER;
    /**
     * Unlike the block fields, these items are constructed and registered directly in preInit.
     */
    public static Item HEX_HAIR_SCISSORS;
    public static Item CURSED_BLADE;
    public static Item PHOENIX_NODACHI;
    public static Item SPIRAL_GUARD_KATANA;
    /**
     * Four tiers of the same ItemEnergyScythe class. In init, the recipes for tiers two to four
     * each consume the tier below.
     */
    public static Item ENERGY_SCYTHE_STAGE1;
    public static Item ENERGY_SCYTHE_STAGE2;
    public static Item ENERGY_SCYTHE_STAGE3;
    public static Item ENERGY_SCYTHE;

    /**
     * FML fills this with ClientProxy or ServerProxy depending on the physical side. Side-only
     * setup therefore runs through proxy.preInit and proxy.init rather than in this class.
     */
    @SidedProxy(
            clientSide = "com.example.examplemod.client.ClientProxy",
            serverSide = "com.example.examplemod.server.ServerProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        // The config is loaded before anything else is created, so every constructor below runs
        // after the file has been read.
        ModConfig.load(e.getSuggestedConfigurationFile());
        // Binds the socket station GUI handler to this mod instance, so GUI open requests made for
        // this mod are routed to it.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new HexSocketStationGuiHandler());
        // The icon item is built, registered under its name and then attached to its tab. The
        // legacy tab below follows the same three steps.
        TAB_ICON_ITEM = new ItemTabIcon();
        GameRegistry.registerItem(TAB_ICON_ITEM, "hex_tab_icon");
        HEX_TAB.setIcon(TAB_ICON_ITEM);
        USELESS_LEGACY_TAB_ICON_ITEM = new ItemLegacyUselessTabIcon();
        GameRegistry.registerItem(USELESS_LEGACY_TAB_ICON_ITEM, "useless_legacy_tab_icon");
        USELESS_LEGACY_TAB.setIcon(USELESS_LEGACY_TAB_ICON_ITEM);

        // Cursed gems / orbs
        GEM_ICONS = new ItemGemIcons();
        // GEM_ICONS must exist before the roller is built and before init runs, because the
        // roller, loot, trades and gem-variant recipes all receive or reference it.
        GameRegistry.registerItem(GEM_ICONS, "hex_gem");

        SHADOW_FIRE_BLOCK = new BlockShadowFire();
        GameRegistry.registerBlock(SHADOW_FIRE_BLOCK, "shadow_fire");

        // The field copies below are taken after registerBlocks returns. If they were read
        // earlier, they would capture whatever HexPortalDecorBlocks held before that call.
        HexPortalDecorBlocks.registerBlocks();
        HEX_PORTAL_GREEN = HexPortalDecorBlocks.PORTAL_GREEN;
        HEX_PORTAL_YELLOW = HexPortalDecorBlocks.PORTAL_YELLOW;
        HEX_PORTAL_BLUE = HexPortalDecorBlocks.PORTAL_BLUE;
        HEX_PORTAL_PURPLE = HexPortalDecorBlocks.PORTAL_PURPLE;
        HEX_PORTAL_RED = HexPortalDecorBlocks.PORTAL_RED;
        HEX_PORTAL_ORANGE = HexPortalDecorBlocks.PORTAL_ORANGE;
        HEX_PORTAL_BLACK = HexPortalDecorBlocks.PORTAL_BLACK;
        HEX_PORTAL_PINK = HexPortalDecorBlocks.PORTAL_PINK;
        HEX_PORTAL_RAINBOW = HexPortalDecorBlocks.PORTAL_RAINBOW;

        HEX_PORTAL_FLAT_GREEN = HexPortalDecorBlocks.PORTAL_FLAT_GREEN;
        HEX_PORTAL_FLAT_YELLOW = HexPortalDecorBlocks.PORTAL_FLAT_YELLOW;
        HEX_PORTAL_FLAT_BLUE = HexPortalDecorBlocks.PORTAL_FLAT_BLUE;
        HEX_PORTAL_FLAT_PURPLE = HexPortalDecorBlocks.PORTAL_FLAT_PURPLE;
        HEX_PORTAL_FLAT_RED = HexPortalDecorBlocks.PORTAL_FLAT_RED;
        HEX_PORTAL_FLAT_ORANGE = HexPortalDecorBlocks.PORTAL_FLAT_ORANGE;
        HEX_PORTAL_FLAT_BLACK = HexPortalDecorBlocks.PORTAL_FLAT_BLACK;
        HEX_PORTAL_FLAT_PINK = HexPortalDecorBlocks.PORTAL_FLAT_PINK;
        HEX_PORTAL_FLAT_RAINBOW = HexPortalDecorBlocks.PORTAL_FLAT_RAINBOW;

        // Same pattern as the portal blocks: the helper registers its content first, then its
        // static fields are copied here.
        UselessMaterial2Blocks.registerBlocks();
        USELESS_IRON_2 = UselessMaterial2Blocks.IRON_2;
        USELESS_GOLD_2 = UselessMaterial2Blocks.GOLD_2;
        USELESS_DIAMOND_2 = UselessMaterial2Blocks.DIAMOND_2;
        USELESS_EMERALD_2 = UselessMaterial2Blocks.EMERALD_2;
        USELESS_GLOW_ICE = UselessMaterial2Blocks.GLOW_ICE;
        USELESS_GLOW_PACKED_ICE = UselessMaterial2Blocks.GLOW_PACKED_ICE;
        USELESS_GLOW_BLUE_GLASS = UselessMaterial2Blocks.GLOW_BLUE_GLASS;
        USELESS_GLOW_CYAN_GLASS = UselessMaterial2Blocks.GLOW_CYAN_GLASS;
        USELESS_GLOW_GREEN_GLASS = UselessMaterial2Blocks.GLOW_GREEN_GLASS;
        USELESS_GLOW_MAGENTA_GLASS = UselessMaterial2Blocks.GLOW_MAGENTA_GLASS;
        USELESS_GLOW_ORANGE_GLASS = UselessMaterial2Blocks.GLOW_ORANGE_GLASS;
        USELESS_GLOW_PINK_GLASS = UselessMaterial2Blocks.GLOW_PINK_GLASS;
        USELESS_GLOW_RED_GLASS = UselessMaterial2Blocks.GLOW_RED_GLASS;
        USELESS_GLOW_YELLOW_GLASS = UselessMaterial2Blocks.GLOW_YELLOW_GLASS;
        USELESS_CURSED_DIAMOND_FOOD = UselessMaterial2Blocks.CURSED_DIAMOND_FOOD;

        // SHADOW_FIRE_BLOCK is assigned above because ItemShadowIgniter takes it as a constructor
        // argument; reordering these steps would pass null.
        SHADOW_IGNITER = new ItemShadowIgniter(SHADOW_FIRE_BLOCK);
        GameRegistry.registerItem(SHADOW_IGNITER, "shadow_igniter");

        HEX_HAIR_SCISSORS = new ItemHexHairScissors();
        GameRegistry.registerItem(HEX_HAIR_SCISSORS, "hex_hair_scissors");

        CURSED_BLADE = new ItemCursedBlade();
        GameRegistry.registerItem(CURSED_BLADE, "cursed_blade");

        PHOENIX_NODACHI = new ItemPhoenixNodachi();
        GameRegistry.registerItem(PHOENIX_NODACHI, "phoenix_nodachi");

        SPIRAL_GUARD_KATANA = new ItemSpiralGuardKatana();
        GameRegistry.registerItem(SPIRAL_GUARD_KATANA, "spiral_guard_katana");

        // The stage number and the third argument rise together: 1/160, 2/240, 3/320, 4/400, an
        // increase of 80 per stage.
        ENERGY_SCYTHE_STAGE1 = new ItemEnergyScythe("energy_scythe_stage1", 1, 160, "weapons/energy_scythe_stage1_inventory");
        GameRegistry.registerItem(ENERGY_SCYTHE_STAGE1, "energy_scythe_stage1");

        ENERGY_SCYTHE_STAGE2 = new ItemEnergyScythe("energy_scythe_stage2", 2, 240, "weapons/energy_scythe_stage2_inventory");
        GameRegistry.registerItem(ENERGY_SCYTHE_STAGE2, "energy_scythe_stage2");

        ENERGY_SCYTHE_STAGE3 = new ItemEnergyScythe("energy_scythe_stage3", 3, 320, "weapons/energy_scythe_stage3_inventory");
        GameRegistry.registerItem(ENERGY_SCYTHE_STAGE3, "energy_scythe_stage3");

        // The fourth tier uses the plain registry name energy_scythe but the stage4 texture path.
        ENERGY_SCYTHE = new ItemEnergyScythe("energy_scythe", 4, 400, "weapons/energy_scythe_stage4_inventory");
        GameRegistry.registerItem(ENERGY_SCYTHE, "energy_scythe");

        // Orb roller listens on both the Forge and the FML event bus.
        HexOrbRoller roller = new HexOrbRoller(GEM_ICONS);
        // Registering one roller object on both buses means events from either bus reach the same
        // instance and whatever state it keeps.
        MinecraftForge.EVENT_BUS.register(roller);
        FMLCommonHandler.instance().bus().register(roller);

        // The proxy runs after every field above is assigned, so side-specific setup can use them.
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        proxy.init();
        // These helpers run in init, after preInit has filled GEM_ICONS and the block fields. Loot
        // and trades are given the gem item directly rather than reading the static field.
        HexOrbUpgradeRecipes.register();
        HexLootOrbLoot.register(GEM_ICONS);
        HexVillagerTrades.register(GEM_ICONS);
        HexPortalDecorBlocks.registerRecipes();
        UselessMaterial2Blocks.registerRecipes();

        // A two-row shaped recipe in which each pattern letter maps to the ingredient that follows
        // it. The metadata 32767 lets any variant of that block fill the W slot.
        GameRegistry.addRecipe(new ItemStack(HEX_HAIR_SCISSORS), "DW", "SD",
                'D', Items.field_151045_i,
                'W', new ItemStack(Blocks.field_150344_f, 1, 32767),
                'S', Items.field_151097_aZ);
        // Three ingredients lie on a diagonal from top right to bottom left. The weapon recipes
        // below share this layout with different letters.
        GameRegistry.addRecipe(new ItemStack(CURSED_BLADE), "  O", " D ", "S  ",
                'O', Blocks.field_150343_Z,
                'D', Items.field_151048_u,
                'S', Items.field_151156_bN);
        // The nodachi shares its centre and bottom-left ingredients with the katana recipe below.
        // Only the top-right item differs, so the two patterns never overlap.
        GameRegistry.addRecipe(new ItemStack(PHOENIX_NODACHI), "  B", " D ", "G  ",
                'B', Items.field_151072_bj,
                'D', Items.field_151048_u,
                'G', Items.field_151043_k);
        GameRegistry.addRecipe(new ItemStack(SPIRAL_GUARD_KATANA), "  E", " S ", "G  ",
                'E', Items.field_151061_bv,
                'S', Items.field_151048_u,
                'G', Items.field_151043_k);
        // This recipe matches the katana's top-right and centre ingredients and differs only in
        // the bottom-left item, which tells the two outputs apart.
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE_STAGE1), "  E", " S ", "Q  ",
                'E', Items.field_151061_bv,
                'S', Items.field_151048_u,
                'Q', Items.field_151128_bU);
        // From here on, the centre slot takes the previous scythe tier. A player must craft stage
        // one, then two, then three before the final scythe.
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE_STAGE2), "  G", " S ", "N  ",
                'G', Items.field_151073_bk,
                'S', ENERGY_SCYTHE_STAGE1,
                'N', Items.field_151156_bN);
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE_STAGE3), "  P", " S ", "E  ",
                'P', Items.field_151079_bi,
                'S', ENERGY_SCYTHE_STAGE2,
                'E', Items.field_151166_bC);
        // The final tier needs stage three in the centre, and its gem variant keeps that
        // requirement, so the gem only adds an alternative top-row layout.
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE), "  N", " S ", "O  ",
                'N', Items.field_151156_bN,
                'S', ENERGY_SCYTHE_STAGE3,
                'O', Items.field_151061_bv);

        // Alternative recipe variants that also take a gem (meta 34) in the top row.

        // Cursed Blade — gem variant
        GameRegistry.addRecipe(new ItemStack(CURSED_BLADE), " CO", " D ", "S  ",
                'C', new ItemStack(GEM_ICONS, 1, 34),
                'O', Blocks.field_150343_Z,
                'D', Items.field_151048_u,
                'S', Items.field_151156_bN);

        // Phoenix Nodachi — gem variant
        GameRegistry.addRecipe(new ItemStack(PHOENIX_NODACHI), " CB", " D ", "G  ",
                'C', new ItemStack(GEM_ICONS, 1, 34),
                'B', Items.field_151072_bj,
                'D', Items.field_151048_u,
                'G', Items.field_151043_k);

        // Spiral Guard Katana — gem variant
        GameRegistry.addRecipe(new ItemStack(SPIRAL_GUARD_KATANA), " CE", " S ", "G  ",
                'C', new ItemStack(GEM_ICONS, 1, 34),
                'E', Items.field_151061_bv,
                'S', Items.field_151048_u,
                'G', Items.field_151043_k);

        // Energy Scythe Stage 1 — gem variant
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE_STAGE1), " CE", " S ", "Q  ",
                'C', new ItemStack(GEM_ICONS, 1, 34),
                'E', Items.field_151061_bv,
                'S', Items.field_151048_u,
                'Q', Items.field_151128_bU);

        // Energy Scythe (final stage) — gem variant
        GameRegistry.addRecipe(new ItemStack(ENERGY_SCYTHE), " CN", " S ", "O  ",
                'C', new ItemStack(GEM_ICONS, 1, 34),
                'N', Items.field_151156_bN,
                'S', ENERGY_SCYTHE_STAGE3,
                'O', Items.field_151061_bv);
    }

    /**
     * Runs each time a server starts, including every single-player world, so a fresh instance of
     * each command is registered with that server.
     */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent e) {
        e.registerServerCommand(new RarityLoreCommand());
        e.registerServerCommand(new SetDamageCommand());
        e.registerServerCommand(new BeamTestCommand());
        e.registerServerCommand(new HexHelpCommand());
        e.registerServerCommand(new LorePagesCommand());
        e.registerServerCommand(new HexSocketCommand());
        e.registerServerCommand(new CommandHexStats());
        e.registerServerCommand(new CommandHexScale());
        e.registerServerCommand(new CommandVoidSphere());
        e.registerServerCommand(new CommandDragonFist());
        e.registerServerCommand(new CommandOvercharge());
        // The same CommandQuickGamemode class is registered twice, with a different name, game
        // mode and third argument. That argument begins with a § colour code.
        e.registerServerCommand(new CommandQuickGamemode("c", WorldSettings.GameType.CREATIVE, "\u00a7bCreative"));
        e.registerServerCommand(new CommandQuickGamemode("s", WorldSettings.GameType.SURVIVAL, "\u00a7eSurvival"));
        e.registerServerCommand(new CommandHexBlast());
        e.registerServerCommand(new CommandHexHub());
        e.registerServerCommand(new CommandHexLootOrb());
        e.registerServerCommand(new CommandHexMaster());
        e.registerServerCommand(new CommandScanHealth());
        e.registerServerCommand(new CommandDBCBody());
        e.registerServerCommand(new CommandHeldGlint());
        e.registerServerCommand(new CommandBlackCoffin());
        e.registerServerCommand(new CommandHexHair());
        e.registerServerCommand(new CommandHexTail());
        e.registerServerCommand(new CommandHexRace());
        e.registerServerCommand(new CommandHexData());
        e.registerServerCommand(new CommandHexBlockScan());
        e.registerServerCommand(new CommandHexBlockReplace());

        // This list is written by hand rather than built from the registrations above, so adding
        // or renaming a command means editing this string as well.
        System.out.println("[HexColorText] Commands registered: /rarity, /setdamage, /dragon, /dragonloot, /hexhelp, /lorepages, /hexsocket, /hexhub, /hexmaster, /hexstats, /hexscale, /heldglint, /blackcoffin, /hexhair, /hextail, /hexrace, /hexdata, /hexblocks, /hexblockscan, /hexblockreplace, /hado90, /kurohitsugi, /bc, /dragonfist, /overcharge, /c, /s");
    }
}
