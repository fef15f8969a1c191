// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /**
     * The overlay flag is ignored here, where Minecraft then shows the text above the hotbar.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        Console.print("all", message.getString());
    }
}
