// Stand-in for Minecraft 1.7.10's ResourceLocation (not Mojang's code).
package net.minecraft.util;

/**
 * No equals or hashCode here, unlike Minecraft's class.
 */
public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String full) {
        int colon = full.indexOf(':');
        this.domain = colon < 0 ? "minecraft" : full.substring(0, colon);
        this.path = colon < 0 ? full : full.substring(colon + 1);
    }

    public String toString() { return domain + ":" + path; }
}
