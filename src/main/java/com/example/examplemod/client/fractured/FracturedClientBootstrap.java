package com.example.examplemod.client.fractured;

public class FracturedClientBootstrap {
    public static void init() {
    }
}
