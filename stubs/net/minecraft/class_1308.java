// Stand-in for Minecraft 1.20.1's MobEntity (class_1308): a target it chases, navigation, and
// conversion into another kind of mob.
package net.minecraft;

import java.util.UUID;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    protected class_1308(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        if (target != this.target) {
            Console.print("world", getNameString() + (target == null ? " lost its target" : " targets " + target.getNameString()));
        }
        this.target = target;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    /**
     * keepEquipment is ignored and only the name and position carry over, unlike vanilla, which
     * copies equipment and other state.
     */
    public <T extends class_1308> T method_29243(class_1299<T> type, boolean keepEquipment) {
        if (method_31481()) {
            return null;
        }
        T mob = type.create(method_37908(), getNameString(), method_19538());
        discard();
        method_37908().spawnEntity(mob);
        Console.print("world", getNameString() + " turned into " + type);
        return mob;
    }

    @Override
    public void tick() {
        super.tick();
        navigation.tick(target);
    }

    @Override
    public void method_6078(class_1282 source) {
        // This discards the mob at once, with no death animation ticks as in vanilla.
        super.method_6078(source);
        discard();
    }
}
