// Stand-in for Minecraft 1.20.1's Entity (class_1297): a UUID, a name, a position and a velocity
// that moves it each tick, in a world.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final UUID uuid;
    private final String name;
    private final class_1937 world;
    private class_243 pos;
    private class_243 velocity = class_243.ZERO;
    private boolean removed;
    private boolean sneaking;
    private class_243 lookTarget;

    protected class_1297(class_1937 world, String name, UUID uuid, class_243 pos) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
        this.pos = pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Every entity here gets the same box, 0.6 wide and 1.8 high, around its position, unlike
     * vanilla, where the box comes from the entity type's dimensions.
     */
    public final class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
            pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return world.getDamageSources();
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * This always reports on ground, unlike vanilla, which tracks it as the entity moves.
     */
    public boolean method_24828() {
        return true;
    }

    public double method_5858(class_1297 entity) {
        return entity.pos.method_1020(pos).method_1027();
    }

    public boolean method_5687(int level) {
        return false;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void setPosition(class_243 pos) {
        this.pos = pos;
    }

    /**
     * The eye height is fixed at 1.62 for all entities, unlike vanilla, which uses each entity's
     * own standing eye height.
     */
    public class_243 method_33571() {
        return pos.method_1019(new class_243(0.0, 1.62, 0.0));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1019(new class_243(x, y, z));
    }

    /**
     * This only records the target and never turns the entity, unlike vanilla, which sets yaw and
     * pitch.
     */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        lookTarget = target;
    }

    public class_1542 method_5775(class_1799 stack) {
        class_1542 item = new class_1542(world, pos, stack);
        world.spawnEntity(item);
        Console.print("world", name + " dropped " + stack);
        return item;
    }

    /**
     * This writes nothing, unlike vanilla, which saves position, motion, UUID and more.
     */
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public void discard() {
        removed = true;
        world.removeEntity(this);
    }

    /**
     * Moves by the velocity, which then slows down unless something keeps it up.
     */
    public void tick() {
        pos = pos.method_1019(velocity);
        velocity = velocity.method_1021(0.6);
    }

    public String getNameString() {
        return name;
    }
}
