// Stand-in for Minecraft 1.20.1's HungerManager (class_1702): a player's food level.
package net.minecraft;

public class class_1702 {
    private final class_1657 player;
    private int foodLevel = 20;

    public class_1702(class_1657 player) {
        this.player = player;
    }

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(20, foodLevel + food);
        Console.print(player, "+" + food + " food (" + foodLevel + "/20)");
    }
}
