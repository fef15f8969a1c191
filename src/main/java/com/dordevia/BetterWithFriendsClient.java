/*
 * Client entry point that binds a key (G by default) to open EmoteScreen, hooks the HUD overlay,
 * and registers receivers for four server packets. Each receiver decodes its payload on the
 * networking thread, then hands the plain values to client.execute. That way ClientGenderState,
 * ClientVisualState and ClientConfigState only change on the client thread, where screens and
 * rendering read them.
 */
package com.dordevia;

import com.dordevia.client.BwfHudOverlay;
import com.dordevia.client.ClientVisualState;
import com.dordevia.client.EmoteScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class BetterWithFriendsClient implements ClientModInitializer {
    /**
     * Held statically so the tick callback registered below can poll the same binding that was
     * registered.
     */
    private static class_304 emoteKey;

    @Override
    public void onInitializeClient() {
        // 71 is the G key
        emoteKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.bwf.open_emotions",
            71,
            "category.bwf"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops rather than checking once, so every press queued since the last tick is
            // consumed; presses made while another screen is open are dropped instead of carried
            // over.
            while (emoteKey.method_1436()) {
                if (client.field_1755 == null) {
                    class_310.method_1551().method_1507(new EmoteScreen());
                }
            }
        });
        HudRenderCallback.EVENT.register(BwfHudOverlay::render);

        ClientPlayNetworking.registerGlobalReceiver(BetterWithFriendsMod.SYNC_GENDER_PACKET, (client, handler, buf, responseSender) -> {
            // The string is read before scheduling, so only a plain String crosses to the client
            // thread; an unknown id ends up as OTHER through Gender.fromId.
            String genderId = buf.method_10800(32);
            client.execute(() -> ClientGenderState.set(Gender.fromId(genderId)));
        });

        ClientPlayNetworking.registerGlobalReceiver(BetterWithFriendsMod.KISS_VISUAL_PACKET, (client, handler, buf, responseSender) -> {
            client.execute(ClientVisualState::triggerKiss);
        });

        ClientPlayNetworking.registerGlobalReceiver(BetterWithFriendsMod.BITE_PAIN_PACKET, (client, handler, buf, responseSender) -> {
            int durationSeconds = buf.readInt();
            client.execute(() -> ClientVisualState.triggerBitePain(durationSeconds));
        });

        ClientPlayNetworking.registerGlobalReceiver(BetterWithFriendsMod.CONFIG_SYNC_PACKET, (client, handler, buf, responseSender) -> {
            // Fields are read in the exact order the sender wrote them, so adding or reordering a
            // setting means changing both sides and the positional applySync call below together.
            int kissesRequired = buf.readInt();
            int sleepBuffSeconds = buf.readInt();
            int kindDurationSeconds = buf.readInt();
            int walkTogetherSeconds = buf.readInt();
            int walkHasteSeconds = buf.readInt();
            boolean broadcastInteractions = buf.readBoolean();
            int bitePainSeconds = buf.readInt();
            boolean bitePainEnabled = buf.readBoolean();
            client.execute(() -> ClientConfigState.applySync(
                kissesRequired,
                sleepBuffSeconds,
                kindDurationSeconds,
                walkTogetherSeconds,
                walkHasteSeconds,
                broadcastInteractions,
                bitePainSeconds,
                bitePainEnabled));
        });
    }
}
