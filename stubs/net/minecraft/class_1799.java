// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): one item.
package net.minecraft;

public final class class_1799 {
    private final class_1935 item;

    public class_1799(class_1935 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "1 " + item;
    }
}
