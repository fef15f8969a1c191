// Stand-in for Minecraft 1.20.1's EntityNavigation (class_1408): walks a mob toward its goal.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 goal;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.goal = entity;
        this.speed = speed;
        return true;
    }

    /**
     * Steps a quarter block times the speed toward the goal, stopping a block short of it.
     */
    public void tick(class_1297 target) {
        class_1297 to = target != null ? target : goal;
        double step = target != null ? 0.25 : speed * 0.25;
        if (to == null || !to.method_5805()) {
            goal = null;
            return;
        }
        class_243 offset = to.method_19538().method_1020(mob.method_19538());
        double distance = offset.method_1033();
        if (distance > 1.0) {
            mob.setPosition(mob.method_19538().method_1019(offset.method_1029().method_1021(Math.min(step, distance - 1.0))));
        } else {
            goal = null;
        }
    }
}
