// Stand-in for Fabric API's PacketSender: answers on the connection a packet came from.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public interface PacketSender {
    void sendPacket(class_2960 channelName, class_2540 buf);
}
