/*
 * Client-side copy of the eight gameplay settings the server syncs, kept in static fields so any
 * client code can read them without a world reference. The defaults match ServerConfigState, so
 * the client has usable values before the first CONFIG_SYNC_PACKET arrives; applySync then
 * replaces all of them at once on the client thread.
 */
package com.dordevia;

public final class ClientConfigState {
    private static int kissesRequired = 3;
    private static int sleepBuffSeconds = 5;
    private static int kindDurationSeconds = 270;
    private static int walkTogetherSeconds = 5;
    private static int walkHasteSeconds = 2;
    private static boolean broadcastInteractions = true;
    private static int bitePainSeconds = 5;
    private static boolean bitePainEnabled = true;

    private ClientConfigState() {}

    /**
     * The parameters are positional and mostly int, so a swapped argument compiles silently; their
     * order must match the packet read order in BetterWithFriendsClient.
     */
    public static void applySync(
        int kissesReq,
        int sleepBuff,
        int kindDuration,
        int walkTogether,
        int walkHaste,
        boolean broadcast,
        int bitePain,
        boolean bitePainOn
    ) {
        // Values are stored as received with no clamping; range limits exist only in
        // ServerConfigState's setters and loader.
        kissesRequired = kissesReq;
        sleepBuffSeconds = sleepBuff;
        kindDurationSeconds = kindDuration;
        walkTogetherSeconds = walkTogether;
        walkHasteSeconds = walkHaste;
        broadcastInteractions = broadcast;
        bitePainSeconds = bitePain;
        bitePainEnabled = bitePainOn;
    }

    public static int getKissesRequired() {
        return kissesRequired;
    }

    /**
     * These setters change only this client's copy, and the next applySync overwrites them.
     */
    public static void setKissesRequired(int v) {
        kissesRequired = v;
    }

    public static int getSleepBuffSeconds() {
        return sleepBuffSeconds;
    }

    public static void setSleepBuffSeconds(int v) {
        sleepBuffSeconds = v;
    }

    public static int getKindDurationSeconds() {
        return kindDurationSeconds;
    }

    public static void setKindDurationSeconds(int v) {
        kindDurationSeconds = v;
    }

    public static int getWalkTogetherSeconds() {
        return walkTogetherSeconds;
    }

    public static void setWalkTogetherSeconds(int v) {
        walkTogetherSeconds = v;
    }

    public static int getWalkHasteSeconds() {
        return walkHasteSeconds;
    }

    public static void setWalkHasteSeconds(int v) {
        walkHasteSeconds = v;
    }

    public static boolean isBroadcastInteractions() {
        return broadcastInteractions;
    }

    public static void setBroadcastInteractions(boolean v) {
        broadcastInteractions = v;
    }

    public static int getBitePainSeconds() {
        return bitePainSeconds;
    }

    public static void setBitePainSeconds(int v) {
        bitePainSeconds = v;
    }

    public static boolean isBitePainEnabled() {
        return bitePainEnabled;
    }

    public static void setBitePainEnabled(boolean v) {
        bitePainEnabled = v;
    }
}
