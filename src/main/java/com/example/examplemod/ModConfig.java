package com.example.examplemod;

import com.example.examplemod.client.render.FastSignRenderer;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's settings file. Only values some class reads live here.
 */
public final class ModConfig {

    public static final String CATEGORY_SIGNS = "signs";

    public static Configuration config;

    private ModConfig() {
    }

    public static void load(File file) {
        config = new Configuration(file);
        sync();
    }

    /**
     * Reads every value into the classes that use it, and writes the file back when a default was
     * added.
     */
    public static void sync() {
        if (config == null) return;
        boolean enabled = config.get(CATEGORY_SIGNS, "enabled", true, "Use the fast sign renderer.").getBoolean();
        String mode = config.get(CATEGORY_SIGNS, "mode", "cached", "cached, neartext, hide or vanilla").getString();
        double distance = config.get(CATEGORY_SIGNS, "maxDistance", 24.0D, "Signs farther than this are skipped; -1 for no limit.").getDouble();
        int cap = config.get(CATEGORY_SIGNS, "maxSignsPerFrame", 128, "Signs drawn per frame; -1 for no limit.").getInt();
        int cache = config.get(CATEGORY_SIGNS, "maxTextCacheEntries", 512, "Cached sign texts (at least 16).").getInt();
        try {
            applySignSettings(enabled, mode, distance, cap, cache);
        } catch (Throwable ignored) {
            // The sign renderer is client-only; a dedicated server has none to set.
        }
        if (config.hasChanged()) config.save();
    }

    private static void applySignSettings(boolean enabled, String mode, double distance, int cap, int cache) {
        FastSignRenderer.enabled = enabled;
        FastSignRenderer.setModeByName(mode);
        FastSignRenderer.maxDistance = distance;
        FastSignRenderer.maxSignsPerFrame = cap;
        FastSignRenderer.maxTextCacheEntries = cache;
    }
}
