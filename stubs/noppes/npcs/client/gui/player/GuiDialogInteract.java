// Stand-in for the NPC mod's dialog screen (not its code): typed text becomes the dialog text. It
// draws it where the hex text hooks sit in that screen: a measured title line, text-area segments
// (cut at '|', one row each) and a text block wrapped to 60 px, each falling back to the plain
// font renderer when a hook declines.
package noppes.npcs.client.gui.player;

import com.example.examplemod.client.CustomNpcHyperTextHooks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class GuiDialogInteract extends GuiScreen {
    public String text = "";
    /** The text block's lines; the hooks fill this field by its name. */
    public List lines = new ArrayList();

    protected void func_73869_a(char c, int key) {
        if (key == 1) super.func_73869_a(c, key);
        else text += c;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        String whole = text.replace("|", "");
        field_146289_q.func_78276_b("width " + CustomNpcHyperTextHooks.width(whole), 0, 0, -1);
        line(whole, 10);
        CustomNpcHyperTextHooks.resetTextAreaDrawState(this);
        String[] segments = text.split("\\|");
        for (int i = 0; i < segments.length; i++) {
            if (!CustomNpcHyperTextHooks.drawTextAreaSegmentIfHex(this, segments[i], 0, 20 + i * 10, -1)) field_146289_q.func_78276_b(segments[i], 0, 20 + i * 10, -1);
        }
        if (!CustomNpcHyperTextHooks.fillTextBlockIfHex(this, whole, 60, false, null)) {
            lines.clear();
            lines.add(new ChatComponentText(whole));
        }
        for (int i = 0; i < lines.size(); i++) line(((IChatComponent) lines.get(i)).func_150260_c(), 100 + i * 10);
    }

    private void line(String s, int y) {
        if (CustomNpcHyperTextHooks.drawString(s, 0, y, -1, false) == Integer.MIN_VALUE) field_146289_q.func_78276_b(s, 0, y, -1);
    }
}
