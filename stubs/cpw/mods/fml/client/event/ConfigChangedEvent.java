// Stand-in for FML's config-changed events (not FML's code).
package cpw.mods.fml.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {
    public final String modID;
    public final String configID;

    public ConfigChangedEvent(String modID, String configID) {
        this.modID = modID;
        this.configID = configID;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        /**
         * Both flags are ignored; FML keeps them as public fields.
         */
        public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
            super(modID, configID);
        }
    }
}
