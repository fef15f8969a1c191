/*
 * Tests that build a server world directly, without the console, and check what the player mixins
 * add. They check that player fields survive a write to NBT and a read back, including the
 * fallback to older key names. They also check that hostile damage is refused for a kind player,
 * and that a player in zombie mode leaves a drop on death. Players are cast to KissState to reach
 * the added fields.
 */
package com.dordevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class MixinTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and world.
     */
    private final class_3218 world = new MinecraftServer(0L, new HashMap<>(), new HashSet<>(), new HashMap<>()).method_30002();

    private class_3222 player(String name) {
        // Each call spawns a new player with a random UUID, even when the name repeats, so the
        // second Alice shares nothing with the first except the compound passed between them.
        class_3222 player = new class_3222(world, name, UUID.randomUUID(), new class_243(0.0, 64.0, 0.0));
        world.spawnEntity(player);
        return player;
    }

    @Test
    void playerDataIsWrittenAndReadBack() {
        KissState saved = (KissState) player("Alice");
        saved.setKissCount(2);
        saved.setPeacefulUnlocked(true);
        saved.setLastForcedKissTick(1234L);
        saved.setGender("female");
        saved.setZombieMode(true);
        // method_5652 fills this compound from the saved player, and method_5749 loads it into a
        // fresh one.
        class_2487 nbt = new class_2487();
        ((class_3222) saved).method_5652(nbt);

        KissState read = (KissState) player("Alice");
        ((class_3222) read).method_5749(nbt);
        assertEquals(2, read.getKissCount());
        assertTrue(read.isPeacefulUnlocked());
        assertEquals(1234L, read.getLastForcedKissTick());
        assertEquals("female", read.getGender());
        assertTrue(read.isZombieMode());
    }

    @Test
    void oldKeysAreReadOnlyWhenTheNewOnesAreAbsent() {
        class_2487 nbt = new class_2487();
        // Only old-style keys for the kiss count are present, so the count comes from
        // FemboyKissesCount. The gender has both keys, and BwfGender wins over FemboyGender.
        nbt.method_10569("FemboyKissesCount", 4);
        nbt.method_10582("FemboyGender", "male");
        nbt.method_10582("BwfGender", "nonbinary");
        KissState read = (KissState) player("Alice");
        ((class_3222) read).method_5749(nbt);
        assertEquals(4, read.getKissCount());
        assertEquals("nonbinary", read.getGender());
    }

    @Test
    void hostileDamageIsCancelledOnlyForKindPlayers() {
        class_1642 zombie = new class_1642(world, "Z", new class_243(1.0, 64.0, 0.0));
        class_3222 kind = player("Alice");
        ((KissState) kind).setPeacefulUnlocked(true);
        // A result of false means the hit was refused: Alice is protected by the unlocked flag,
        // Carol by the KIND_EFFECT alone, and Bob, with neither, takes it.
        assertFalse(kind.method_5643(new class_1282(zombie), 3.0F));
        class_3222 effect = player("Carol");
        effect.method_6092(new class_1293(BetterWithFriendsMod.KIND_EFFECT, 100, 0, false, false, true));
        assertFalse(effect.method_5643(new class_1282(zombie), 3.0F));
        assertTrue(player("Bob").method_5643(new class_1282(zombie), 3.0F));
    }

    @Test
    void zombieModePlayerDropsOneRottenFleshOnDeath() {
        class_3222 player = player("Alice");
        ((KissState) player).setZombieMode(true);
        // The damage source has no attacker, and the death alone produces the drop.
        player.method_6078(new class_1282(null));
        // Exactly one class_1542 entity in the world means a single drop.
        assertEquals(1, world.getEntities().stream().filter(entity -> entity instanceof class_1542).count());
    }
}
