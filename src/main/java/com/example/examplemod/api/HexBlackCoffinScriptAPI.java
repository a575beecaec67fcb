package com.example.examplemod.api;

public class HexBlackCoffinScriptAPI {
    public static boolean simpleAt(Object caster, double x, double y, double z, float halfWidth, float halfDepth, float height, float damage, int formTicks, int sealTicks, int postSealTicks, int burstTicks) { return false; }

    public static boolean simpleOnTarget(Object caster, Object target, float damage) { return false; }

    public static boolean playerCast(Object player, String mode, double range, int level, float halfWidth, float height, float damage) { return false; }
}
