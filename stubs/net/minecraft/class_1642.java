// Stand-in for Minecraft 1.20.1's ZombieEntity (class_1642).
package net.minecraft;

import java.util.UUID;

public class class_1642 extends class_1588 {
    public class_1642(class_1937 world, String name, class_243 pos) {
        super(world, name, UUID.randomUUID(), pos);
    }
}
