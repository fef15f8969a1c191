/*
 * Screen with one button per EmoteType, stacked and centered on the window; a click sends that
 * emote's id to the server and closes the screen.
 */
package com.dordevia.client;

import com.dordevia.BetterWithFriendsMod;
import com.dordevia.EmoteType;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class EmoteScreen extends class_437 {
    public EmoteScreen() {
        super(class_2561.method_43470("Emotions"));
    }

    @Override
    protected void method_25426() {
        int width = 140;
        int height = 20;
        int spacing = 24;
        EmoteType[] emotes = EmoteType.values();
        // The height counts 24 pixels per emote, including the gap after the last one, so the
        // stack sits 2 pixels above true center.
        int totalHeight = emotes.length * spacing;
        int x = (this.field_22789 - width) / 2;
        int y = (this.field_22790 - totalHeight) / 2;
        for (EmoteType emote : emotes) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(emote.getLabel()), button -> {
                sendEmote(emote);
                // The screen closes whether or not the packet could be sent.
                this.method_25419();
            }).method_46434(x, y, width, height).method_46431());
            y += spacing;
        }
    }

    private void sendEmote(EmoteType emote) {
        if (!ClientPlayNetworking.canSend(BetterWithFriendsMod.EMOTE_PACKET)) {
            return;
        }
        ClientPlayNetworking.send(BetterWithFriendsMod.EMOTE_PACKET,
                PacketByteBufs.create().method_10814(emote.getId()));
    }
}
