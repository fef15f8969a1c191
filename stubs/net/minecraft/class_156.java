// Stand-in for Minecraft 1.20.1's Util (class_156). Its clock moves 50 ms with each tick of the
// stand-in game, so the client's visual effects are the same on every run.
package net.minecraft;

public class class_156 {
    private static long clockMs;

    public static long method_658() {
        return clockMs;
    }

    public static void advanceClock(long ms) {
        clockMs += ms;
    }
}
