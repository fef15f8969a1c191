// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222): a player on the server, with
// its connection, operator level and advancements.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    private final class_2985 advancementTracker = new class_2985(this);
    private class_243 walkInput;

    public class_3222(class_3218 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
        this.field_13987 = new class_3244(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    @Override
    public boolean method_5687(int level) {
        return method_5682().getPermissionLevel(this) >= level;
    }

    /**
     * The stand-in for held movement keys: the velocity is kept at this each tick; null stops.
     */
    public void setWalkInput(class_243 walkInput) {
        this.walkInput = walkInput;
    }

    @Override
    public void tick() {
        super.tick();
        if (walkInput != null) {
            method_18800(walkInput.field_1352, method_18798().field_1351, walkInput.field_1350);
        }
    }
}
