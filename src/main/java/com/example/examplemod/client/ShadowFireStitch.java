package com.example.examplemod.client;

public class ShadowFireStitch {
}
