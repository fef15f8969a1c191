// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

/**
 * Each type here is a plain object named by its id, outside any registry.
 */
public class class_2398 {
    public static final class_2400 field_11201 = new class_2400("heart");
    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11208 = new class_2400("enchanted_hit");
    public static final class_2400 field_11209 = new class_2400("damage_indicator");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11219 = new class_2400("mycelium");
    public static final class_2400 field_11224 = new class_2400("note");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_22247 = new class_2400("ash");
    public static final class_2400 field_22248 = new class_2400("crimson_spore");
    public static final class_2400 field_28803 = new class_2400("spore_blossom_air");
    public static final class_2400 field_43379 = new class_2400("cherry_leaves");
}
