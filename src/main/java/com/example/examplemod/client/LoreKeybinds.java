package com.example.examplemod.client;

public class LoreKeybinds {
    public static void init() {
    }
}
