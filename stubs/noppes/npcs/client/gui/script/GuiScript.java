// Stand-in for the NPC mod's script editor screen (not its code): drawn like the dialog stand-in,
// so the same text shows what the hooks and the font guard do in a script screen.
package noppes.npcs.client.gui.script;

import noppes.npcs.client.gui.player.GuiDialogInteract;

public class GuiScript extends GuiDialogInteract {
}
