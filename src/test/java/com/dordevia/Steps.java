/*
 * Wraps the console output of one game run and gives chainable checks on it. run splits each step
 * at newlines, so the multi-line string from zombieMode becomes three steps. together first joins
 * Alice at x=0 and Bob at x=1.
 */
package com.dordevia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.Console;

/**
 * Runs console steps in a new game, with Alice (the local client's player) and Bob a block apart.
 */
final class Steps {
    private final List<String> out;

    private Steps(List<String> out) {
        this.out = out;
    }

    static Steps run(String... steps) {
        return new Steps(Console.run(Arrays.stream(steps).flatMap(String::lines).toArray(String[]::new)));
    }

    /**
     * The steps that put a player into zombie mode, as one string.
     */
    static String zombieMode(String name) {
        return "op " + name + "\n" + name + ": /bwf password password for zombiemode\n" + name + ": /bwf zombiemode Y";
    }

    static Steps together(String... steps) {
        List<String> all = new ArrayList<>(List.of("join Alice 0 64 0", "join Bob 1 64 0"));
        all.addAll(Arrays.asList(steps));
        return run(all.toArray(new String[0]));
    }

    Steps has(String... lines) {
        for (String line : lines) {
            // has needs a whole line to match exactly.
            assertTrue(out.contains(line), () -> "missing " + line + " in:\n" + String.join("\n", out));
        }
        return this;
    }

    Steps shows(String... parts) {
        for (String part : parts) {
            // shows needs only some line to contain the part.
            assertTrue(count(part) > 0, () -> "no line with " + part + " in:\n" + String.join("\n", out));
        }
        return this;
    }

    Steps lacks(String... parts) {
        for (String part : parts) {
            // lacks fails if any line contains the part, anywhere in it.
            assertTrue(out.stream().noneMatch(line -> line.contains(part)), () -> "unexpected " + part + " in:\n" + String.join("\n", out));
        }
        return this;
    }

    long count(String part) {
        return out.stream().filter(line -> line.contains(part)).count();
    }
}
