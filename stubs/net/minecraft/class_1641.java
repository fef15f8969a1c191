// Stand-in for Minecraft 1.20.1's ZombieVillagerEntity (class_1641).
package net.minecraft;

public class class_1641 extends class_1642 {
    public class_1641(class_1937 world, String name, class_243 pos) {
        super(world, name, pos);
    }
}
