// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746): the local player. It sees its
// server player's status effects, as the game syncs them.
package net.minecraft;

public class class_746 extends class_742 {
    private final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer) {
        super(serverPlayer.method_37908(), serverPlayer.getNameString(), serverPlayer.method_5667(), serverPlayer.method_19538());
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean method_6059(class_1291 effect) {
        return serverPlayer.method_6059(effect);
    }

    public class_3222 getServerPlayer() {
        return serverPlayer;
    }
}
