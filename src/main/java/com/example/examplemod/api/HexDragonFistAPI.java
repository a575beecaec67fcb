package com.example.examplemod.api;

import com.example.examplemod.entity.EntityHexDragon;

public class HexDragonFistAPI {
    public static EntityHexDragon spawn(Object caster, Object target, String method, float damage, float strength, boolean carryPlayer) { return null; }

    public static boolean armRush(Object caster, float damage, float strength, int windowTicks, boolean carryPlayer) { return false; }

    public static boolean armLoop(Object caster, float damage, float strength, int windowTicks) { return false; }

    public static boolean armBlast(Object caster, float damage, float strength, int windowTicks, boolean carryPlayer) { return false; }

    public static int setSkillLevel(Object player, String method, int level) { return 0; }

    public static int getSkillLevel(Object player, String method) { return 0; }

    public static boolean isOnCooldown(Object player) { return false; }

    public static boolean isOnCooldown(Object player, String method) { return false; }

    public static int getCooldownLeft(Object player) { return 0; }

    public static int getCooldownLeft(Object player, String method) { return 0; }
}
