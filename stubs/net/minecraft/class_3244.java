// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (class_3244): a player's connection.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;
    private class_2596<?> lastPacket;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(class_2596<?> packet) {
        lastPacket = packet;
    }

    public class_3222 method_32311() {
        return player;
    }
}
