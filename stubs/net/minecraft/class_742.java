// Stand-in for Minecraft 1.20.1's AbstractClientPlayerEntity (class_742).
package net.minecraft;

import java.util.UUID;

public abstract class class_742 extends class_1657 {
    protected class_742(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }
}
