package com.example.examplemod.api;

public class HexOrbEffectsAPI {
    public static void scriptBurn(Object caster, Object target, int ticks, float damagePerTick) {}

    public static int scriptAoeDamage(Object caster, double x, double y, double z, float radius, float damage) { return 0; }

    public static int scriptVoidPush(Object caster, float radius, float force, float damage) { return 0; }

    public static int scriptVoidPull(Object caster, double x, double y, double z, float radius, float force, float damage) { return 0; }
}
