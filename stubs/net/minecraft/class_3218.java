// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): the server's world, with particles
// and its persistent state.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, long time, class_26 persistentStateManager) {
        super(time);
        this.server = server;
        this.persistentStateManager = persistentStateManager;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    /**
     * Returns count and ignores spread and speed, where Minecraft returns how many players were
     * sent the particles.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double deltaX, double deltaY, double deltaZ, double speed) {
        Console.print("world", "particles " + particle + " x" + count + " at " + new class_243(x, y, z));
        return count;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }
}
