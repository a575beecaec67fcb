package com.example.examplemod.client.fx;

public class ShadowBurnClientFX {
}
