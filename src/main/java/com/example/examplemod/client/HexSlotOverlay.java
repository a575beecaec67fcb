package com.example.examplemod.client;

public class HexSlotOverlay {
    public static void register() {
    }
}
