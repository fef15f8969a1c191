// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): who runs a command, with
// their permission level, and where its feedback goes.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_1297 entity, int level) {
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return server.method_30002();
    }

    public class_1297 method_9228() {
        return entity;
    }

    /**
     * Errors are printed here, where Minecraft sends them to the source as red chat text.
     */
    public void method_9213(class_2561 message) {
        Console.print(name(), "error: " + message.getString());
    }

    /**
     * With broadcastToOps, the other operators online see it too, in brackets.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        String message = feedbackSupplier.get().getString();
        Console.print(name(), message);
        // Other operators are told here without the check of the sendCommandFeedback game rule
        // that Minecraft makes first.
        if (broadcastToOps) {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player != entity && player.method_5687(2)) {
                    Console.print(player, "[" + name() + ": " + message + "]");
                }
            }
        }
    }

    private String name() {
        return entity == null ? "console" : entity.getNameString();
    }
}
