package com.example.examplemod.client;

public class ItemBeamRenderer {
    public static void register() {
    }
}
