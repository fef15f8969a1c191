// Stand-in for Minecraft 1.20.1's EntityVelocityUpdateS2CPacket (class_2743): an entity's velocity
// sent to its client.
package net.minecraft;

import java.util.UUID;

public class class_2743 implements class_2596<Object> {
    private final UUID entity;
    private final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.entity = entity.method_5667();
        this.velocity = entity.method_18798();
    }
}
