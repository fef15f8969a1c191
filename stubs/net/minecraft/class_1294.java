// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294): the vanilla effects the mod gives.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5917 = register("haste");
    public static final class_1291 field_5916 = register("nausea");
    public static final class_1291 field_5924 = register("regeneration");
    public static final class_1291 field_5922 = register("saturation");

    private static class_1291 register(String id) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", id), new class_1291(class_4081.field_18271, 0));
    }
}
