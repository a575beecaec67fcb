// Stand-in for Forge's config GUI element (not Forge's code): a category, whose children are its
// properties, or one property, whose value the config screen reads and sets as text.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    public String getName() { return category != null ? category.getName() : property.getName(); }

    public List<IConfigElement> getChildElements() {
        if (category == null) return null;
        List<IConfigElement> out = new ArrayList<IConfigElement>();
        for (Property p : category.values()) out.add(new ConfigElement(p));
        return out;
    }

    public Object get() { return property.getString(); }

    /** A number is kept in its type's own form ("7" becomes "7.0"); text that is no number leaves the value as it was. */
    public void set(Object value) {
        String v = String.valueOf(value).trim();
        try {
            if (property.type == 'D') v = String.valueOf(Double.parseDouble(v));
            if (property.type == 'I') v = String.valueOf(Integer.parseInt(v));
        } catch (NumberFormatException e) {
            return;
        }
        property.set(v);
    }
}
