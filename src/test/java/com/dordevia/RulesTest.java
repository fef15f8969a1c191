/*
 * Checks the rules kept by ServerConfigState, Gender and EmoteType without running a game. The
 * config setters clamp each value to its range. fromNbt keeps the defaults for missing keys and
 * raises values below the floors but does not cap values above the ceilings. A written config
 * reads back unchanged. Gender ids are trimmed and matched without regard to case, fall back to
 * OTHER and cycle, while an unknown emote id gives null.
 */
package com.dordevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void settersClampToTheirRanges() {
        ServerConfigState state = new ServerConfigState();
        // Ranges shown here: kisses 1 to 10, kind duration 30 to 1800 seconds, sleep buff and bite
        // pain from 0, walk and haste up to 60; for example, 15 kisses become 10.
        state.setKissesRequired(0);
        assertEquals(1, state.getKissesRequired());
        state.setKissesRequired(15);
        assertEquals(10, state.getKissesRequired());
        state.setKindDurationSeconds(20);
        assertEquals(30, state.getKindDurationSeconds());
        state.setKindDurationSeconds(2000);
        assertEquals(1800, state.getKindDurationSeconds());
        state.setSleepBuffSeconds(-1);
        assertEquals(0, state.getSleepBuffSeconds());
        state.setWalkTogetherSeconds(61);
        assertEquals(60, state.getWalkTogetherSeconds());
        state.setWalkHasteSeconds(99);
        assertEquals(60, state.getWalkHasteSeconds());
        state.setBitePainSeconds(-5);
        assertEquals(0, state.getBitePainSeconds());
    }

    @Test
    void fromNbtKeepsDefaultsForAbsentKeysAndAppliesLowerBoundsOnly() {
        ServerConfigState empty = ServerConfigState.fromNbt(new class_2487());
        // The defaults are 3 kisses and 270 seconds, shown elsewhere as 4 minutes 30 seconds.
        assertEquals(3, empty.getKissesRequired());
        assertEquals(270, empty.getKindDurationSeconds());
        assertFalse(empty.isBroadcastInteractions());

        class_2487 nbt = new class_2487();
        nbt.method_10569("KissesRequired", 0);
        nbt.method_10569("KindDurationSeconds", 10);
        nbt.method_10569("SleepBuffSeconds", 5000);
        ServerConfigState read = ServerConfigState.fromNbt(nbt);
        assertEquals(1, read.getKissesRequired());
        assertEquals(30, read.getKindDurationSeconds());
        // 5000 is kept, so fromNbt applies no upper bound to the sleep buff, unlike the setters.
        assertEquals(5000, read.getSleepBuffSeconds());
    }

    @Test
    void writtenStateReadsBackTheSame() {
        ServerConfigState state = new ServerConfigState();
        state.setBroadcastInteractions(false);
        state.setKissesRequired(7);
        state.setSleepBuffSeconds(11);
        state.setKindDurationSeconds(90);
        state.setWalkTogetherSeconds(12);
        state.setWalkHasteSeconds(13);
        state.setBitePainSeconds(14);
        state.setBitePainEnabled(false);
        // method_75 writes every field into the given compound, and its result is fed straight
        // into fromNbt.
        ServerConfigState read = ServerConfigState.fromNbt(state.method_75(new class_2487()));
        assertFalse(read.isBroadcastInteractions());
        assertEquals(7, read.getKissesRequired());
        assertEquals(11, read.getSleepBuffSeconds());
        assertEquals(90, read.getKindDurationSeconds());
        assertEquals(12, read.getWalkTogetherSeconds());
        assertEquals(13, read.getWalkHasteSeconds());
        assertEquals(14, read.getBitePainSeconds());
        assertFalse(read.isBitePainEnabled());
    }

    @Test
    void genderIdsNormaliseFallBackToOtherAndCycle() {
        // Spaces are trimmed and case is ignored. Null or an unknown id gives OTHER, and OTHER
        // steps on to MALE.
        assertEquals(Gender.FEMALE, Gender.fromId("  Female "));
        assertEquals(Gender.OTHER, Gender.fromId(null));
        assertEquals(Gender.OTHER, Gender.fromId("robot"));
        assertEquals(Gender.FEMALE, Gender.MALE.next());
        assertEquals(Gender.MALE, Gender.OTHER.next());
    }

    @Test
    void emoteIdsNormaliseAndUnknownIsNull() {
        assertEquals(EmoteType.HUG, EmoteType.fromId(" HUG "));
        // Unlike Gender, an unknown or null emote id gives null rather than a fallback.
        assertNull(EmoteType.fromId(null));
        assertNull(EmoteType.fromId("wave"));
    }
}
