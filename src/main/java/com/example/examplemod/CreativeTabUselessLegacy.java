package com.example.examplemod;

/**
 * Second tab for the legacy "useless material" blocks; it differs from the hex tab only in label.
 */
public class CreativeTabUselessLegacy extends CreativeTabHex {

    public CreativeTabUselessLegacy() {
        super("hexcolortext_useless_legacy");
    }
}
