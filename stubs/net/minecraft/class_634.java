// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634): the client's connection,
// only handed to packet receivers.
package net.minecraft;

public class class_634 {
}
