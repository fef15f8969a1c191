// Stand-in for Minecraft 1.20.1's Text (class_2561): text as a plain string.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
