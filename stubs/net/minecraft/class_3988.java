// Stand-in for Minecraft 1.20.1's MerchantEntity (class_3988).
package net.minecraft;

import java.util.UUID;

public abstract class class_3988 extends class_1296 {
    protected class_3988(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }
}
