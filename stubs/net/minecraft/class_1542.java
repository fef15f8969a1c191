// Stand-in for Minecraft 1.20.1's ItemEntity (class_1542): a dropped item.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 world, class_243 pos, class_1799 stack) {
        super(world, stack.toString(), UUID.randomUUID(), pos);
    }
}
