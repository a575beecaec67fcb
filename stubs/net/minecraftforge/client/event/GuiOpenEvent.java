// Stand-in for Forge's GuiOpenEvent (not Forge's code): posted before a screen opens (null when
// the screen closes); a handler may swap the screen or cancel the change.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

public class GuiOpenEvent extends Event {
    public GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) {
        this.gui = gui;
    }
}
