// Stand-in for Minecraft 1.20.1's GameRenderer (class_757): the field of view of a frame.
package net.minecraft;

public class class_757 {
    private final class_310 client;

    public class_757(class_310 client) {
        this.client = client;
    }

    private double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return client.field_1690.fov;
    }

    public double renderFov() {
        return method_3196(new class_4184(), 0.5F, true);
    }
}
