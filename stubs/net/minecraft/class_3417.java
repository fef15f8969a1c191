// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14741 = class_3414.method_47908(new class_2960("minecraft", "entity.cat.purr"));
    public static final class_3414 field_14589 = class_3414.method_47908(new class_2960("minecraft", "entity.cat.purreow"));
    public static final class_3414 field_14627 = class_3414.method_47908(new class_2960("minecraft", "entity.experience_orb.pickup"));
    public static final class_3414 field_18058 = class_3414.method_47908(new class_2960("minecraft", "entity.fox.bite"));
}
