// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): chat and action-bar messages, hunger,
// and the NBT calls that the mod's mixin extends.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702(this);

    protected class_1657(class_1937 world, String name, UUID uuid, class_243 pos) {
        super(world, name, uuid, pos);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Console.print(this, message.getString());
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }
}
