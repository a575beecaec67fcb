// Stand-in for Forge's config GUI element (not Forge's code): a category shown with its values.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
    }

    public String getName() { return category.getName(); }

    public List<String> lines() {
        List<String> out = new ArrayList<String>();
        for (Property p : category.values()) out.add(p.getName() + " = " + p.getString());
        return out;
    }
}
