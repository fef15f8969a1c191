// The stand-in game's console: starts the stand-in server and one client, runs the mod's
// entrypoints through the loader stand-in, then takes steps, one a line ('#' starts a comment), and
// prints one line for each thing a person would see, starting with who sees it.
package net.minecraft;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.loader.Entrypoints;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static PrintStream out = System.out;
    private final Set<UUID> operators = new HashSet<>();
    private final Map<UUID, Map<String, class_167>> advancements = new HashMap<>();
    private final class_310 client;
    private MinecraftServer server;
    private String localPlayer;

    public Console() {
        Entrypoints.start("main", ModInitializer.class, ModInitializer::onInitialize);
        server = new MinecraftServer(0L, new HashMap<>(), operators, advancements);
        Entrypoints.start("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        client = new class_310();
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.step(line);
        }
    }

    /**
     * Runs the steps in a new game and returns the lines it printed.
     */
    public static List<String> run(String... steps) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream previous = out;
        out = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        try {
            Console console = new Console();
            for (String step : steps) {
                console.step(step);
            }
        } finally {
            out = previous;
        }
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    public static void print(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    public static void print(class_1297 who, String text) {
        print(who.getNameString(), text);
    }

    public void step(String line) {
        String step = line.trim();
        if (step.isEmpty() || step.startsWith("#")) {
            return;
        }
        String[] words = step.split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> join(words[1], UUID.randomUUID(), vec(words, 2), null);
                case "op" -> server.op(player(words[1]));
                case "spawn" -> spawn(words[1], words[2], vec(words, 3));
                case "suggest" -> print(words[1], "suggestions: " + String.join(", ", server.getCommandDispatcher()
                    .getSuggestions(line.substring(line.indexOf('/') + 1), source(player(words[1])))));
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "move" -> entity(words[1]).setPosition(vec(words, 2));
                case "pos" -> print("world", words[1] + " is at " + entity(words[1]).method_19538());
                case "walk" -> walk(player(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "sleep", "wake" -> player(words[1]).setSleeping(words[0].equals("sleep"));
                case "sneak" -> player(words[1]).setSneaking(words[2].equals("on"));
                case "target" -> ((class_1308) entity(words[1])).method_5980((class_1309) entity(words[2]));
                case "attack" -> attack(entity(words[1]), (class_1309) entity(words[2]));
                case "kill" -> ((class_1309) entity(words[1])).method_6078(new class_1282(null));
                case "restart" -> restart();
                case "key" -> {
                    class_304.press(Character.toUpperCase(words[1].charAt(0)));
                    client.tick();
                }
                case "options" -> client.method_1507(new class_440(null, client.field_1690));
                case "click" -> click(step.substring(6).trim(), false);
                case "shift" -> click(step.substring(step.indexOf("click") + 6).trim(), true);
                case "esc" -> client.field_1755.method_25419();
                case "hud" -> frame(client::renderHud);
                case "f1" -> {
                    client.field_1690.field_1842 = !client.field_1690.field_1842;
                    print("view", client.field_1690.field_1842 ? "HUD hidden" : "HUD shown");
                }
                case "fov" -> frame(() -> print("view", String.format(Locale.ROOT, "fov %.2f", client.getGameRenderer().renderFov())));
                default -> {
                    if (step.startsWith("/")) {
                        server.runCommand(new class_2168(server, null, 4), step.substring(1));
                    } else if (words[0].endsWith(":")) {
                        chat(player(words[0].substring(0, words[0].length() - 1)), step.substring(words[0].length()).trim());
                    } else {
                        print("console", "error: unknown step: " + step);
                    }
                }
            }
        } catch (RuntimeException e) {
            print("console", "error: " + e);
        }
    }

    private void join(String name, UUID uuid, class_243 pos, class_2487 nbt) {
        class_3222 player = server.addPlayer(name, uuid, pos);
        if (nbt != null) {
            player.method_5749(nbt);
        }
        if (localPlayer == null || localPlayer.equals(name)) {
            localPlayer = name;
            client.connect(player);
        }
        server.onPlayReady(player);
    }

    private void spawn(String kind, String name, class_243 pos) {
        class_1937 world = server.method_30002();
        world.spawnEntity(kind.equals("villager") ? new class_1646(world, name, pos) : new class_1642(world, name, pos));
        print("world", kind + " " + name + " spawned at " + pos);
    }

    private void chat(class_3222 player, String text) {
        if (text.startsWith("/")) {
            server.runCommand(source(player), text.substring(1));
            return;
        }
        print("all", "<" + player.getNameString() + "> " + text);
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(text)), player,
            new class_2556.class_7602(player.method_5477()));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
            client.tick();
            class_156.advanceClock(50L);
        }
    }

    private static void walk(class_3222 player, double x, double z) {
        player.setWalkInput(x == 0.0 && z == 0.0 ? null : new class_243(x, 0.0, z));
    }

    private static void attack(class_1297 attacker, class_1309 victim) {
        if (!victim.method_5643(new class_1282(attacker), 3.0F)) {
            print(victim, "damage from " + attacker.getNameString() + " cancelled");
        }
    }

    private void click(String label, boolean shift) {
        class_437 screen = client.field_1755;
        if (screen == null || !screen.click(label, shift)) {
            print("console", "error: no button " + label);
        } else if (client.field_1755 == screen) {
            screen.print();
        }
    }

    // A frame is drawn halfway between two ticks.
    private static void frame(Runnable render) {
        class_156.advanceClock(25L);
        try {
            render.run();
        } finally {
            class_156.advanceClock(-25L);
        }
    }

    /**
     * Saves the world's persistent state and the players through their own NBT calls, then loads
     * them into a fresh server.
     */
    private void restart() {
        long time = server.method_30002().method_8510();
        Map<String, class_2487> state = server.method_30002().method_17983().save();
        List<class_3222> players = new ArrayList<>(server.method_3760().method_14571());
        List<class_2487> saved = new ArrayList<>();
        for (class_3222 player : players) {
            class_2487 nbt = new class_2487();
            player.method_5652(nbt);
            saved.add(nbt);
        }
        print("console", "Restarting the server");
        client.field_1724 = null;
        client.field_1755 = null;
        server = new MinecraftServer(time, state, operators, advancements);
        for (int i = 0; i < players.size(); i++) {
            class_3222 player = players.get(i);
            join(player.getNameString(), player.method_5667(), player.method_19538(), saved.get(i));
        }
    }

    private class_2168 source(class_3222 player) {
        return new class_2168(server, player, server.getPermissionLevel(player));
    }

    private class_3222 player(String name) {
        if (entity(name) instanceof class_3222 player) {
            return player;
        }
        throw new IllegalArgumentException(name + " is not a player");
    }

    private class_1297 entity(String name) {
        for (class_1297 entity : server.method_30002().getEntities()) {
            if (entity.getNameString().equals(name)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no one called " + name);
    }

    private static class_243 vec(String[] words, int from) {
        return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }
}
