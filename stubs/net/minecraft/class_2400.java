// Stand-in for Minecraft 1.20.1's DefaultParticleType (class_2400): a particle with its id.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    private final String id;

    public class_2400(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
