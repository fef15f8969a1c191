// Stand-in for Minecraft 1.20.1's World (class_1937): holds the entities, the world time that rises
// each tick, and a random.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    /**
     * This random is seeded with 0, so it repeats across runs, unlike vanilla.
     */
    public final class_5819 field_9229 = class_5819.seeded(0L);
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(long time) {
        this.time = time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().intersects(box)) {
                T cast = entityClass.cast(entity);
                if (predicate.test(cast)) {
                    result.add(cast);
                }
            }
        }
        return result;
    }

    public abstract MinecraftServer method_8503();

    public long method_8510() {
        return time;
    }

    public boolean method_8608() {
        return false;
    }

    /**
     * The except player is ignored and one line is printed, unlike vanilla, which plays the sound
     * to everyone but that player.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Console.print("world", "sound " + sound + " at " + new class_243(x, y, z));
    }

    public class_8109 getDamageSources() {
        return damageSources;
    }

    public void spawnEntity(class_1297 entity) {
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) {
                entity.tick();
            }
        }
        time++;
    }
}
