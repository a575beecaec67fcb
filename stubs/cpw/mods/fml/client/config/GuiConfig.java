// Stand-in for FML's config screen (not FML's code): it shows the elements and their values, and
// "Done" (button 2000) posts OnConfigChangedEvent and goes back to the parent screen.
package cpw.mods.fml.client.config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    public GuiConfig(GuiScreen parent, List<IConfigElement> elements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parent;
        this.configElements = elements;
        this.modID = modID;
        this.title = title;
    }

    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, 200, 20, "Done"));
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int y = 10;
        func_73732_a(field_146289_q, title, field_146294_l / 2, y, 0xFFFFFF);
        for (IConfigElement e : configElements) {
            field_146289_q.func_78276_b(e.getName(), 10, y += 12, 0xFFFFFF);
            for (String line : e.lines()) field_146289_q.func_78276_b(line, 20, y += 10, 0xAAAAAA);
        }
    }

    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k != 2000) return;
        FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null, field_146297_k.field_71441_e != null, false));
        field_146297_k.func_147108_a(parentScreen);
    }
}
