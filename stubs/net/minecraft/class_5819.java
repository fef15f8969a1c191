// Stand-in for Minecraft 1.20.1's Random (class_5819), backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    static class_5819 seeded(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return random::nextInt;
    }
}
