// Stand-in for Minecraft 1.20.1's MinecraftServer: one world, its players and operators, the
// advancements, the command dispatcher that mods register into, and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.Console;
import net.minecraft.class_1297;
import net.minecraft.class_167;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_4093;

public class MinecraftServer extends class_4093<Runnable> {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld;
    private final class_2989 advancementLoader = new class_2989();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Set<UUID> operators;
    private final Map<UUID, Map<String, class_167>> advancements;

    public MinecraftServer(long time, Map<String, class_2487> savedState, Set<UUID> operators,
            Map<UUID, Map<String, class_167>> advancements) {
        this.overworld = new class_3218(this, time, new class_26(savedState));
        this.operators = operators;
        this.advancements = advancements;
        // Registry access is passed as null here, whereas the game hands command registration a
        // live CommandRegistryAccess.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.INTEGRATED);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_3222 addPlayer(String name, UUID uuid, class_243 pos) {
        class_3222 player = new class_3222(overworld, name, uuid, pos);
        overworld.spawnEntity(player);
        playerManager.method_14571().add(player);
        Console.print("all", name + " joined the game");
        return player;
    }

    /**
     * Fires JOIN once the player's connection is ready.
     */
    public void onPlayReady(class_3222 player) {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
            (channel, buf) -> ServerPlayNetworking.send(player, channel, buf), this);
    }

    /**
     * A player's advancement progress by advancement id, kept by UUID across restarts as the world
     * keeps it.
     */
    public Map<String, class_167> getAdvancementProgress(UUID uuid) {
        return advancements.computeIfAbsent(uuid, key -> new HashMap<>());
    }

    public int getPermissionLevel(class_1297 entity) {
        // Every operator gets level 4 here, while the game uses each operator entry's own level.
        return operators.contains(entity.method_5667()) ? 4 : 0;
    }

    public void op(class_3222 player) {
        operators.add(player.method_5667());
        Console.print("console", "Made " + player.getNameString() + " a server operator");
    }

    public void runCommand(class_2168 source, String command) {
        class_2170.execute(dispatcher, source, command);
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return dispatcher;
    }

    public void tick() {
        overworld.tick();
        // Only END_SERVER_TICK fires here, whereas Fabric also fires START_SERVER_TICK before the
        // worlds tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
