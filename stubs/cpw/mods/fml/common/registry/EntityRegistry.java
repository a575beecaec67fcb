// Stand-in for FML's EntityRegistry (not FML's code): mod entity classes by name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry {
    public static final Map<String, Class> entities = new LinkedHashMap<String, Class>();

    public static void registerModEntity(Class entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        entities.put(GameRegistry.activeModId + "." + name, entityClass);
    }
}
