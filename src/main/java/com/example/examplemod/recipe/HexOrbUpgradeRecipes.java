package com.example.examplemod.recipe;

public class HexOrbUpgradeRecipes {
    public static void register() {
    }
}
