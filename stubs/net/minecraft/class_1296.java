// Stand-in for Minecraft 1.20.1's PassiveEntity (class_1296).
package net.minecraft;

import java.util.UUID;

public abstract class class_1296 extends class_1314 {
    protected class_1296(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }
}
