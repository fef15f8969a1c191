// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293): an effect with the ticks it
// has left.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 getEffectType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Counts one tick down; false once the effect has run out.
     */
    public boolean tick() {
        return --duration > 0;
    }
}
