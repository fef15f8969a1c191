// Stand-in for Minecraft 1.20.1's ClickableWidget (class_339): a labelled widget with its place.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    private class_2561 message;
    /**
     * Position is fixed here, unlike Minecraft's ClickableWidget, where setX and setY move it.
     */
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }
}
