package com.example.examplemod.client.render;

public class ModelEnergyScythe {
    public void render(int stage, int hakiMode) {
    }
}
