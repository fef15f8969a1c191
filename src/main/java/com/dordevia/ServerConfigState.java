/*
 * Server settings saved with the world, stored in its persistent state under the name "bwf". get
 * loads them through fromNbt when saved data exists and otherwise constructs defaults; repeated
 * calls return the manager's cached instance. Every setter clamps its input and marks the state
 * dirty, so method_75 writes all eight keys on the next save and fromNbt reads the same keys back.
 */
package com.dordevia;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class ServerConfigState extends class_18 {
    /**
     * These defaults match ClientConfigState's, so both sides agree before any sync or save.
     */
    private boolean broadcastInteractions = true;
    private int kissesRequired = 3;
    private int sleepBuffSeconds = 5;
    private int kindDurationSeconds = 270;
    private int walkTogetherSeconds = 5;
    private int walkHasteSeconds = 2;
    private int bitePainSeconds = 5;
    private boolean bitePainEnabled = true;

    public static ServerConfigState get(class_3218 world) {
        return world.method_17983()
            .method_17924(ServerConfigState::fromNbt, ServerConfigState::new, "bwf");
    }
    
    /**
     * Missing int keys keep the field defaults. Present keys get only their lower bound, so a
     * stored KindDurationSeconds of 10 loads as 30; the upper caps are applied only by the
     * setters.
     */
    public static ServerConfigState fromNbt(class_2487 nbt) {
        ServerConfigState state = new ServerConfigState();
        state.broadcastInteractions = nbt.method_10577("BroadcastInteractions");
        if (nbt.method_10545("KissesRequired")) {
            state.kissesRequired = Math.max(1, nbt.method_10550("KissesRequired"));
        }
        if (nbt.method_10545("SleepBuffSeconds")) {
            state.sleepBuffSeconds = Math.max(0, nbt.method_10550("SleepBuffSeconds"));
        }
        if (nbt.method_10545("KindDurationSeconds")) {
            state.kindDurationSeconds = Math.max(30, nbt.method_10550("KindDurationSeconds"));
        }
        if (nbt.method_10545("WalkTogetherSeconds")) {
            state.walkTogetherSeconds = Math.max(0, nbt.method_10550("WalkTogetherSeconds"));
        }
        if (nbt.method_10545("WalkHasteSeconds")) {
            state.walkHasteSeconds = Math.max(0, nbt.method_10550("WalkHasteSeconds"));
        }
        if (nbt.method_10545("BitePainSeconds")) {
            state.bitePainSeconds = Math.max(0, nbt.method_10550("BitePainSeconds"));
        }
        if (nbt.method_10545("BitePainEnabled")) {
            state.bitePainEnabled = nbt.method_10577("BitePainEnabled");
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10556("BroadcastInteractions", broadcastInteractions);
        nbt.method_10569("KissesRequired", kissesRequired);
        nbt.method_10569("SleepBuffSeconds", sleepBuffSeconds);
        nbt.method_10569("KindDurationSeconds", kindDurationSeconds);
        nbt.method_10569("WalkTogetherSeconds", walkTogetherSeconds);
        nbt.method_10569("WalkHasteSeconds", walkHasteSeconds);
        nbt.method_10569("BitePainSeconds", bitePainSeconds);
        nbt.method_10556("BitePainEnabled", bitePainEnabled);
        return nbt;
    }

    public boolean isBroadcastInteractions() {
        return broadcastInteractions;
    }

    public void setBroadcastInteractions(boolean broadcastInteractions) {
        this.broadcastInteractions = broadcastInteractions;
        // Marking the state dirty is what makes the manager save this change; without it, an edit
        // can be lost when the world unloads.
        this.method_80();
    }

    public int getKissesRequired() {
        return kissesRequired;
    }

    public void setKissesRequired(int kissesRequired) {
        // Clamped to 1..10: 15 becomes min(10, 15) = 10, and 0 or any negative value becomes 1.
        this.kissesRequired = Math.max(1, Math.min(10, kissesRequired));
        this.method_80();
    }

    public int getSleepBuffSeconds() {
        return sleepBuffSeconds;
    }

    public void setSleepBuffSeconds(int sleepBuffSeconds) {
        // Clamped to 0..60; the walk and bite-pain setters below use the same range.
        this.sleepBuffSeconds = Math.max(0, Math.min(60, sleepBuffSeconds));
        this.method_80();
    }

    public int getKindDurationSeconds() {
        return kindDurationSeconds;
    }

    public void setKindDurationSeconds(int kindDurationSeconds) {
        // Clamped to 30..1800 seconds, so 10 becomes 30 and 3600 becomes 1800.
        this.kindDurationSeconds = Math.max(30, Math.min(1800, kindDurationSeconds));
        this.method_80();
    }

    public int getWalkTogetherSeconds() {
        return walkTogetherSeconds;
    }

    public void setWalkTogetherSeconds(int walkTogetherSeconds) {
        this.walkTogetherSeconds = Math.max(0, Math.min(60, walkTogetherSeconds));
        this.method_80();
    }

    public int getWalkHasteSeconds() {
        return walkHasteSeconds;
    }

    public void setWalkHasteSeconds(int walkHasteSeconds) {
        this.walkHasteSeconds = Math.max(0, Math.min(60, walkHasteSeconds));
        this.method_80();
    }

    public int getBitePainSeconds() {
        return bitePainSeconds;
    }

    public void setBitePainSeconds(int bitePainSeconds) {
        this.bitePainSeconds = Math.max(0, Math.min(60, bitePainSeconds));
        this.method_80();
    }

    public boolean isBitePainEnabled() {
        return bitePainEnabled;
    }

    public void setBitePainEnabled(boolean bitePainEnabled) {
        this.bitePainEnabled = bitePainEnabled;
        this.method_80();
    }
}
