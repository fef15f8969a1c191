// Stand-in for Fabric API's ServerPlayNetworking: carries packets in memory between the server and
// the one local client. A packet to a player with no client is dropped.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    public static boolean canSend(class_3222 player, class_2960 channelName) {
        return class_310.hasClientOf(player) && ClientPlayNetworking.hasReceiver(channelName);
    }

    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        if (canSend(player, channelName)) {
            ClientPlayNetworking.receive(channelName, buf);
        }
    }

    /**
     * Used by the stand-in client: the packet arrives from the local player's connection.
     */
    public static boolean hasReceiver(class_2960 channelName) {
        return RECEIVERS.containsKey(channelName);
    }

    public static void receive(class_3222 player, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            handler.receive(player.method_5682(), player, player.field_13987, buf, (channel, reply) -> send(player, channel, reply));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
