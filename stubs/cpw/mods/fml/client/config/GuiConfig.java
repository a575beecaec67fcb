// Stand-in for FML's config screen (not FML's code): one button per setting, labelled with its name
// and value; a click on it edits that value (typed characters are added, Backspace removes the last
// one). "Done" (button 2000) puts the edited values into their properties, posts
// OnConfigChangedEvent and goes back to the parent screen.
package cpw.mods.fml.client.config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;
    /** Each category's settings in order, with the text edited for each; the button id is the index. */
    private final List<IConfigElement> settings = new ArrayList<IConfigElement>();
    private final List<String> edits = new ArrayList<String>();
    private int editing = -1;

    public GuiConfig(GuiScreen parent, List<IConfigElement> elements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parent;
        this.configElements = elements;
        this.modID = modID;
        this.title = title;
        for (IConfigElement e : elements) {
            for (IConfigElement s : e.getChildElements() == null ? Collections.singletonList(e) : e.getChildElements()) {
                settings.add(s);
                edits.add(String.valueOf(s.get()));
            }
        }
    }

    public void func_73866_w_() {
        for (int i = 0; i < settings.size(); i++) field_146292_n.add(new GuiButton(i, field_146294_l / 2 - 100, 30 + i * 22, 200, 20, label(i)));
        field_146292_n.add(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, 200, 20, "Done"));
    }

    private String label(int i) {
        return settings.get(i).getName() + ": " + edits.get(i) + (i == editing ? "_" : "");
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, title, field_146294_l / 2, 10, 0xFFFFFF);
    }

    protected void func_73869_a(char c, int key) {
        if (editing < 0 || key != Keyboard.KEY_BACK && c < ' ') {
            super.func_73869_a(c, key);
            return;
        }
        String text = edits.get(editing);
        edits.set(editing, key == Keyboard.KEY_BACK ? text.substring(0, Math.max(0, text.length() - 1)) : text + c);
        relabel();
    }

    private void relabel() {
        for (int i = 0; i < settings.size(); i++) ((GuiButton) field_146292_n.get(i)).field_146126_j = label(i);
    }

    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k < settings.size()) {
            editing = button.field_146127_k;
            relabel();
            return;
        }
        if (button.field_146127_k != 2000) return;
        for (int i = 0; i < settings.size(); i++) settings.get(i).set(edits.get(i));
        FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null, field_146297_k.field_71441_e != null, false));
        field_146297_k.func_147108_a(parentScreen);
    }
}
