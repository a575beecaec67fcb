package com.example.examplemod.client.hud;

public class DragonFistCooldownOverlay {
}
