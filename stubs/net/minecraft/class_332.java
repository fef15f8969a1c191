// Stand-in for Minecraft 1.20.1's DrawContext (class_332): prints each fill.
package net.minecraft;

public class class_332 {
    private int fills;

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills++;
        Console.print("hud", String.format("fill %d %d %d %d 0x%08X", x1, y1, x2, y2, color));
    }

    public int getFills() {
        return fills;
    }
}
