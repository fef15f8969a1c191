// Stand-in for Minecraft 1.20.1's KeyBinding (class_304): counts presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public static void register(class_304 binding) {
        BINDINGS.add(binding);
    }

    /**
     * Counts a press for every binding with the code, where Minecraft keeps one binding per key.
     */
    public static void press(int code) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }
}
