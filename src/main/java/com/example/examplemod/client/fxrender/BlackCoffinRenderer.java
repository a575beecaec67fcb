package com.example.examplemod.client.fxrender;

public class BlackCoffinRenderer {
    public static void register() {
    }
}
