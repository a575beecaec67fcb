/*
 * Creates the mod's single SimpleNetworkWrapper channel and registers every message type on it,
 * each with its handler, a numeric discriminator and the side that receives it. Side.SERVER
 * entries are requests that the server handles, such as toggles, slashes and GUI actions.
 * Side.CLIENT entries are effects and sync data that the client handles. The discriminators run
 * from 0 to 27 without gaps and identify each message on the wire. Client and server must
 * therefore register the same list in the same order. CHANNEL is null until init runs, so nothing
 * may send on it before then.
 */
package com.example.examplemod.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public final class HexFracNet {

    private static final String MODID = "hexcolortext";

    private HexFracNet() {}

    /**
     * Public and mutable so packet senders anywhere can reach it; it stays null until init assigns
     * it.
     */
    public static SimpleNetworkWrapper CHANNEL;

    public static void init() {
        // Makes init idempotent, so a second call cannot try to register the same discriminators
        // again.
        if (CHANNEL != null) {
            return;
        }

        // Both sides must use this exact channel name for their messages to match up.
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("hexcolortext_frac");

        // Discriminator 0, handled on the server; when adding messages, take the next unused
        // number (28) instead of renumbering, which would break compatibility between builds.
        CHANNEL.registerMessage(PacketFracturedAction.Handler.class, PacketFracturedAction.class, 0, Side.SERVER);

        // From here on, Side.CLIENT marks packets the server sends out for client-side effects or
        // state.
        CHANNEL.registerMessage(PacketShadowBurnSync.Handler.class, PacketShadowBurnSync.class, 1, Side.CLIENT);

        CHANNEL.registerMessage(
            PacketBlackflameSprayFX.Handler.class,
            PacketBlackflameSprayFX.class,
            2,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketOrbSelect.Handler.class,
            PacketOrbSelect.class,
            3,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinFX.Handler.class,
            PacketBlackCoffinFX.class,
            4,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketSolarBeamFX.Handler.class,
            PacketSolarBeamFX.class,
            5,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinChargeFX.Handler.class,
            PacketBlackCoffinChargeFX.class,
            6,
            Side.CLIENT
        );

        // The Black Coffin group mixes directions: the cast request (7) and keybind sync (9) go to
        // the server, while FX, HUD, cooldown and level (6, 8, 10, 11) go to clients.
        CHANNEL.registerMessage(
            PacketBlackCoffinCastRequest.Handler.class,
            PacketBlackCoffinCastRequest.class,
            7,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinScriptHud.Handler.class,
            PacketBlackCoffinScriptHud.class,
            8,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinKeybindSync.Handler.class,
            PacketBlackCoffinKeybindSync.class,
            9,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinCooldownSync.Handler.class,
            PacketBlackCoffinCooldownSync.class,
            10,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketBlackCoffinLevelSync.Handler.class,
            PacketBlackCoffinLevelSync.class,
            11,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketHexHairSync.Handler.class,
            PacketHexHairSync.class,
            12,
            Side.CLIENT
        );

        // Opening the hair GUI is sent to the client (13), and the chosen colour returns through
        // the server-bound apply message (14).
        CHANNEL.registerMessage(
            PacketHexHairGuiOpen.Handler.class,
            PacketHexHairGuiOpen.class,
            13,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketHexHairColorApply.Handler.class,
            PacketHexHairColorApply.class,
            14,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketHexTailSync.Handler.class,
            PacketHexTailSync.class,
            15,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketInventorySort.Handler.class,
            PacketInventorySort.class,
            16,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketGrappleRequest.Handler.class,
            PacketGrappleRequest.class,
            17,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketDragonFistCooldownSync.Handler.class,
            PacketDragonFistCooldownSync.class,
            18,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketDragonFistRushWindowSync.Handler.class,
            PacketDragonFistRushWindowSync.class,
            19,
            Side.CLIENT
        );


        CHANNEL.registerMessage(
            PacketGrappleHudSync.Handler.class,
            PacketGrappleHudSync.class,
            20,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketHexMasterOpenGui.Handler.class,
            PacketHexMasterOpenGui.class,
            21,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketHexMasterSelectRequest.Handler.class,
            PacketHexMasterSelectRequest.class,
            22,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketHexMasterDeleteRequest.Handler.class,
            PacketHexMasterDeleteRequest.class,
            23,
            Side.SERVER
        );

        // The handler checks the weapon, distance and sight on the server, so the client only
        // supplies a target id.
        CHANNEL.registerMessage(
            PacketCursedBladeReachAttack.Handler.class,
            PacketCursedBladeReachAttack.class,
            24,
            Side.SERVER
        );

        // Toggle (25) and slash (27) go to the server, and the slash cooldown (26) comes back to
        // the client.
        CHANNEL.registerMessage(
            PacketWeaponHakiToggle.Handler.class,
            PacketWeaponHakiToggle.class,
            25,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketHakiSlashCooldownSync.Handler.class,
            PacketHakiSlashCooldownSync.class,
            26,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketWeaponHakiSlash.Handler.class,
            PacketWeaponHakiSlash.class,
            27,
            Side.SERVER
        );
    }
}
