// Stand-in for Minecraft 1.20.1's VillagerEntity (class_1646).
package net.minecraft;

import java.util.UUID;

public class class_1646 extends class_3988 {
    public class_1646(class_1937 world, String name, class_243 pos) {
        super(world, name, UUID.randomUUID(), pos);
    }
}
