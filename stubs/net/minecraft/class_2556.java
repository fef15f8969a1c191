// Stand-in for Minecraft 1.20.1's MessageType (class_2556) and its Parameters (class_7602).
package net.minecraft;

public class class_2556 {
    public record class_7602(class_2561 name) {
    }
}
