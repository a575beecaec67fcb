// Stand-in for FML's config GUI element interface (not FML's code).
package cpw.mods.fml.client.config;

import java.util.List;

public interface IConfigElement {
    String getName();

    /** A category's settings; null for a setting. */
    List<IConfigElement> getChildElements();

    /** A setting's value. */
    Object get();

    void set(Object value);
}
