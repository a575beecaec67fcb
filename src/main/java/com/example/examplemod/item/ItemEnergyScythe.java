package com.example.examplemod.item;

/**
 * Its name contains "scythe", so WeaponHakiHelper gives it the scythe slash.
 */
public class ItemEnergyScythe extends ItemHakiSword {
    private final int stage;

    public ItemEnergyScythe(String name, int stage, int displayDamage, String texture) {
        super(name, displayDamage, texture,
                "<shadow><grad #FF4FE8 #B44BFF #FFFFFF scroll=0.18>Energy scythe, stage " + stage + " of 4.</grad></shadow>");
        this.stage = stage;
    }

    public int getEvolutionStage() {
        return stage;
    }
}
