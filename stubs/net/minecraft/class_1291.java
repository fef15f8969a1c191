// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291): a kind of effect, named by its
// registry id.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41174.getId(this));
    }
}
