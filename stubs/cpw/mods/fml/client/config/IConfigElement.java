// Stand-in for FML's config GUI element interface (not FML's code).
package cpw.mods.fml.client.config;

import java.util.List;

public interface IConfigElement {
    String getName();

    /** What the screen shows for the element, one entry per line. */
    List<String> lines();
}
