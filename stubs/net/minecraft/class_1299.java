// Stand-in for Minecraft 1.20.1's EntityType (class_1299): makes a new entity of its kind.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1641> field_6054 = new class_1299<>("minecraft:zombie_villager", class_1641::new);

    private final String id;
    private final Factory<T> factory;

    private class_1299(String id, Factory<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /**
     * This takes a name and position, unlike vanilla, which creates from the world alone.
     */
    public T create(class_1937 world, String name, class_243 pos) {
        return factory.create(world, name, pos);
    }

    @Override
    public String toString() {
        return id;
    }

    private interface Factory<T> {
        T create(class_1937 world, String name, class_243 pos);
    }
}
