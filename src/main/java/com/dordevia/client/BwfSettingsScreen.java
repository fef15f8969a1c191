/*
 * Settings screen that lets the player change gender and the shared interaction settings from a
 * column of buttons. Each click first edits the local ClientGenderState or ClientConfigState, then
 * sends the new value to the server if the channel allows it, then rebuilds every label from local
 * state, so labels show the local value even when nothing was sent. Opening the screen lays out
 * the buttons, labels them and sends a config request. Closing it reopens the screen it came from.
 */
package com.dordevia.client;

import com.dordevia.BetterWithFriendsMod;
import com.dordevia.ClientConfigState;
import com.dordevia.ClientGenderState;
import com.dordevia.Gender;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class BwfSettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Kept so updateLabels can relabel them; the Random Gender button is not stored because its
     * text never changes.
     */
    private class_4185 genderButton;
    private class_4185 broadcastButton;
    private class_4185 kissesButton;
    private class_4185 sleepBuffButton;
    private class_4185 kindDurationButton;
    private class_4185 walkSecondsButton;
    private class_4185 hasteSecondsButton;
    private class_4185 bitePainButton;
    private class_4185 bitePainEnabledButton;

    public BwfSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("BWF Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int width = 220;
        int height = 20;
        int spacing = 22;
        // Centers the 220-wide column; rows start 30 pixels down and take 22 pixels each (20 for
        // the button plus a 2-pixel gap), so the tenth row ends at 30 + 9*22 + 20 = 248.
        int x = (this.field_22789 - width) / 2;
        int y = 30;

        // The text given here is replaced by updateLabels at the end of this method.
        genderButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Gender"), button -> {
            // Cycles to the gender returned by next() and sends it at once, so each click is one
            // packet.
            Gender next = ClientGenderState.get().next();
            ClientGenderState.set(next);
            sendGender(next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Random Gender"), button -> {
            Gender[] values = Gender.values();
            // Picks a uniform index over all Gender values from the player's random source, so the
            // current gender can come up again.
            Gender gender = values[class_310.method_1551().field_1724.method_6051().method_43048(values.length)];
            ClientGenderState.set(gender);
            sendGender(gender);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        broadcastButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Broadcast"), button -> {
            // Toggles are sent as 1 for on and 0 for off because the update packet carries only an
            // int.
            boolean next = !ClientConfigState.isBroadcastInteractions();
            ClientConfigState.setBroadcastInteractions(next);
            sendConfigUpdate("broadcast", next ? 1 : 0);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        kissesButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Kisses"), button -> {
            // Steps by 1 within 1..10; a forward click at 10 wraps to 1 and a shift-click at 1
            // wraps to 10.
            int next = stepValue(ClientConfigState.getKissesRequired(), 1, 1, 10);
            ClientConfigState.setKissesRequired(next);
            sendConfigUpdate("kisses", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        sleepBuffButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Sleep Buff"), button -> {
            // Steps by 5 within 0..60; a value off that grid, say 58, goes to 63 and wraps to 0,
            // not to 3.
            int next = stepValue(ClientConfigState.getSleepBuffSeconds(), 5, 0, 60);
            ClientConfigState.setSleepBuffSeconds(next);
            sendConfigUpdate("sleepbuff", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        kindDurationButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Kind Duration"), button -> {
            // Steps by 30 seconds within 30..1800, that is 30 s to 30 min; 1800 plus 30 wraps to
            // 30.
            int next = stepValue(ClientConfigState.getKindDurationSeconds(), 30, 30, 1800);
            ClientConfigState.setKindDurationSeconds(next);
            sendConfigUpdate("kindduration", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        walkSecondsButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Walk Seconds"), button -> {
            // Walk, haste and bite pain seconds each step by 1 within 0..60, so 0 is reachable.
            int next = stepValue(ClientConfigState.getWalkTogetherSeconds(), 1, 0, 60);
            ClientConfigState.setWalkTogetherSeconds(next);
            sendConfigUpdate("walkseconds", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        hasteSecondsButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Haste Seconds"), button -> {
            int next = stepValue(ClientConfigState.getWalkHasteSeconds(), 1, 0, 60);
            ClientConfigState.setWalkHasteSeconds(next);
            sendConfigUpdate("hasteseconds", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        bitePainButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Bite Pain"), button -> {
            int next = stepValue(ClientConfigState.getBitePainSeconds(), 1, 0, 60);
            ClientConfigState.setBitePainSeconds(next);
            sendConfigUpdate("bitepain", next);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());
        y += spacing;

        bitePainEnabledButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Bite Pain Enabled"), button -> {
            // Toggles whether the bite effect runs at all, separately from the length in seconds
            // set by the button above.
            boolean next = !ClientConfigState.isBitePainEnabled();
            ClientConfigState.setBitePainEnabled(next);
            sendConfigUpdate("bitepainenabled", next ? 1 : 0);
            updateLabels();
        }).method_46434(x, y, width, height).method_46431());

        // Runs after every field is assigned; the lambdas also call this, but only on a click,
        // when all buttons already exist.
        updateLabels();
        // Asks the server for its current settings; it is skipped without notice when the channel
        // cannot be sent on.
        requestSync();
    }

    @Override
    public void method_25419() {
        // Returns to the parent screen rather than closing straight to the game.
        class_310.method_1551().method_1507(parent);
    }

    private void updateLabels() {
        // The null checks cover any call made before method_25426 has created the buttons.
        if (genderButton != null) {
            genderButton.method_25355(class_2561.method_43470("Gender: " + ClientGenderState.get().getLabel()));
        }
        if (broadcastButton != null) {
            broadcastButton.method_25355(class_2561.method_43470("Broadcast: " + (ClientConfigState.isBroadcastInteractions() ? "ON" : "OFF")));
        }
        if (kissesButton != null) {
            kissesButton.method_25355(class_2561.method_43470("Kisses Required: " + ClientConfigState.getKissesRequired()));
        }
        if (sleepBuffButton != null) {
            sleepBuffButton.method_25355(class_2561.method_43470("Sleep Buff: " + ClientConfigState.getSleepBuffSeconds() + "s"));
        }
        if (kindDurationButton != null) {
            // Only the kind duration is shown in minutes, since its range reaches 1800 seconds.
            kindDurationButton.method_25355(class_2561.method_43470("Kind Duration: " + formatDuration(ClientConfigState.getKindDurationSeconds())));
        }
        if (walkSecondsButton != null) {
            walkSecondsButton.method_25355(class_2561.method_43470("Walk Seconds: " + ClientConfigState.getWalkTogetherSeconds() + "s"));
        }
        if (hasteSecondsButton != null) {
            hasteSecondsButton.method_25355(class_2561.method_43470("Haste Seconds: " + ClientConfigState.getWalkHasteSeconds() + "s"));
        }
        if (bitePainButton != null) {
            bitePainButton.method_25355(class_2561.method_43470("Bite Pain: " + ClientConfigState.getBitePainSeconds() + "s"));
        }
        if (bitePainEnabledButton != null) {
            bitePainEnabledButton.method_25355(class_2561.method_43470("Bite Pain Effect: " + (ClientConfigState.isBitePainEnabled() ? "ON" : "OFF")));
        }
    }

    private void requestSync() {
        // The request carries an empty buffer; the packet id alone is the message.
        if (ClientPlayNetworking.canSend(BetterWithFriendsMod.CONFIG_REQUEST_PACKET)) {
            ClientPlayNetworking.send(BetterWithFriendsMod.CONFIG_REQUEST_PACKET, PacketByteBufs.create());
        }
    }

    private void sendGender(Gender gender) {
        if (ClientPlayNetworking.canSend(BetterWithFriendsMod.SET_GENDER_PACKET)) {
            ClientPlayNetworking.send(BetterWithFriendsMod.SET_GENDER_PACKET,
                    PacketByteBufs.create().method_10814(gender.getId()));
        }
    }

    private void sendConfigUpdate(String key, int value) {
        // When the channel cannot be sent on, the update is dropped, but the local value the
        // caller already set stays changed.
        if (!ClientPlayNetworking.canSend(BetterWithFriendsMod.CONFIG_UPDATE_PACKET)) {
            return;
        }
        class_2540 buf = PacketByteBufs.create();
        // Wire format is the key string followed by a 4-byte int, and the receiver must read them
        // in that order.
        buf.method_10814(key);
        buf.writeInt(value);
        ClientPlayNetworking.send(BetterWithFriendsMod.CONFIG_UPDATE_PACKET, buf);
    }

    // Steps forward, or backward while shift is held, wrapping around at the bounds.
    private int stepValue(int current, int step, int min, int max) {
        int delta = method_25442() ? -step : step;
        int next = current + delta;
        // Wrapping jumps to the opposite bound instead of carrying the remainder, and an
        // out-of-range current value is pulled back too: current 2000 with step 30 and max 1800
        // gives 30.
        if (next > max) {
            next = min;
        }
        if (next < min) {
            next = max;
        }
        return next;
    }

    private String formatDuration(int seconds) {
        // Splits into minutes and leftover seconds: 90 gives "1m 30s", 120 gives "2m", 45 gives
        // "45s" and 0 gives "0s".
        int minutes = seconds / 60;
        int remaining = seconds % 60;
        if (minutes > 0 && remaining > 0) {
            return minutes + "m " + remaining + "s";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        return remaining + "s";
    }

}
