// Stand-in for Forge's GuiScreenEvent (not Forge's code): after a screen built its buttons, after a
// button's action, and after a screen has drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {
    public final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) { this.gui = gui; }

    public static class InitGuiEvent extends GuiScreenEvent {
        public List buttonList;
        public InitGuiEvent(GuiScreen gui, List buttonList) { super(gui); this.buttonList = buttonList; }

        public static class Post extends InitGuiEvent {
            public Post(GuiScreen gui, List buttonList) { super(gui, buttonList); }
        }
    }

    public static class ActionPerformedEvent extends GuiScreenEvent {
        public GuiButton button;
        public ActionPerformedEvent(GuiScreen gui, GuiButton button) { super(gui); this.button = button; }

        public static class Post extends ActionPerformedEvent {
            public Post(GuiScreen gui, GuiButton button) { super(gui, button); }
        }
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        public DrawScreenEvent(GuiScreen gui) { super(gui); }

        public static class Post extends DrawScreenEvent {
            /**
             * Mouse position and partial ticks are dropped, while Forge's event keeps them as
             * fields.
             */
            public Post(GuiScreen gui, int mouseX, int mouseY, float partialTicks) { super(gui); }
        }
    }
}
