// Stand-in for Minecraft 1.20.1's HostileEntity (class_1588).
package net.minecraft;

import java.util.UUID;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }
}
