package com.example.examplemod.client.fx;

public class ScytheSweepParticleHandler {
    public static void register() {
    }
}
