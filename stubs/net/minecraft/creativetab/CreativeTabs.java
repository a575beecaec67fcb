// Stand-in for Minecraft 1.7.10's creative tab (not Mojang's code).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public CreativeTabs(String label) {
    }

    public abstract Item func_78016_d();

    /** What the tab lists: the sub items of every registered item that is in this tab. */
    public void func_78018_a(java.util.List list) {
        for (Object name : Item.field_150901_e.func_148742_b()) {
            Item item = (Item) Item.field_150901_e.func_82594_a((String) name);
            if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
        }
    }
}
