// Stand-in for Minecraft 1.20.1's Screen (class_437): a title and buttons, printed when it opens
// and again after each click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    private static boolean shiftDown;
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /**
     * True only while click runs with shift set, whereas the game reads the window's keyboard
     * state.
     */
    public static boolean method_25442() {
        return shiftDown;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        // Adds the widget to children only, whereas the game also adds it to its drawables and
        // selectables lists.
        children.add(drawableElement);
        return drawableElement;
    }

    public final void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    public void print() {
        List<String> labels = new ArrayList<>();
        for (class_364 child : children) {
            if (child instanceof class_339 widget) {
                labels.add(widget.getMessage().getString());
            }
        }
        Console.print("screen", title.getString() + ": " + String.join(" | ", labels));
    }

    /**
     * Presses the button whose label is this, or else the first that starts with it; false if
     * there is none.
     */
    public boolean click(String label, boolean shift) {
        class_4185 found = null;
        for (class_364 child : children) {
            if (child instanceof class_4185 button) {
                String message = button.getMessage().getString();
                if (message.equals(label)) {
                    found = button;
                    break;
                }
                if (found == null && message.startsWith(label)) {
                    found = button;
                }
            }
        }
        if (found == null) {
            return false;
        }
        shiftDown = shift;
        try {
            found.method_25306();
        } finally {
            shiftDown = false;
        }
        return true;
    }
}
