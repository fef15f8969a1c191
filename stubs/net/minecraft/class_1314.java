// Stand-in for Minecraft 1.20.1's PathAwareEntity (class_1314).
package net.minecraft;

import java.util.UUID;

public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }
}
