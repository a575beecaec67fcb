package com.example.examplemod.api;

public class HexGrappleAPI {
    public static int setSkillLevel(Object player, String part, int level) { return 0; }

    public static int getSkillLevel(Object player, String part) { return 0; }

    public static boolean start(Object caster, Object target, int ticks, double strengthRatio) { return false; }

    public static boolean hold(Object caster, Object target, int ticks, double strengthRatio) { return false; }

    public static boolean throwCurrent(Object caster) { return false; }

    public static boolean throwCurrent(Object caster, double lx, double ly, double lz) { return false; }

    public static boolean slam(Object caster) { return false; }

    public static boolean slam(Object caster, double lx, double ly, double lz) { return false; }

    public static void end(Object living) {}
}
