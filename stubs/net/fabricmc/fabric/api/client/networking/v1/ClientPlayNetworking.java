// Stand-in for Fabric API's ClientPlayNetworking: the local client's side of the in-memory
// connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    public static boolean canSend(class_2960 channelName) {
        return class_310.method_1551().getServerPlayer() != null && ServerPlayNetworking.hasReceiver(channelName);
    }

    public static void send(class_2960 channelName, class_2540 buf) {
        if (class_310.method_1551().getServerPlayer() == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        // Runs the server's handler at once on the calling thread, while Fabric API sends over the
        // connection and calls handlers on the network thread.
        ServerPlayNetworking.receive(class_310.method_1551().getServerPlayer(), channelName, buf);
    }

    public static boolean hasReceiver(class_2960 channelName) {
        return RECEIVERS.containsKey(channelName);
    }

    public static void receive(class_2960 channelName, class_2540 buf) {
        class_310 client = class_310.method_1551();
        RECEIVERS.get(channelName).receive(client, client.getNetworkHandler(), buf, ClientPlayNetworking::send);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
