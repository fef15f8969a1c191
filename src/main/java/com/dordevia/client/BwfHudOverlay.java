/*
 * Draws full-screen color tints on the HUD from the timers in ClientVisualState and from a pulse
 * shown while the player has KIND_EFFECT. render returns early when there is no player or the
 * option flag field_1842 is set. Otherwise it adds the kiss and kind alphas into one pink layer
 * capped at 1, then fills the whole window with the red bite layer first and the pink layer over
 * it.
 */
package com.dordevia.client;

import com.dordevia.BetterWithFriendsMod;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

public final class BwfHudOverlay {
    private BwfHudOverlay() {
    }

    private static final int OVERLAY_R = 255;
    private static final int OVERLAY_G = 120;
    private static final int OVERLAY_B = 200;
    private static final float KIND_MIN_ALPHA = 0.08f;
    private static final float KIND_MAX_ALPHA = 0.20f;

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }
        float kissAlpha = ClientVisualState.getKissOverlayAlpha();
        float biteAlpha = ClientVisualState.getBitePainOverlayAlpha();
        float kindAlpha = 0.0f;
        if (client.field_1724.method_6059(BetterWithFriendsMod.KIND_EFFECT)) {
            kindAlpha = getKindPulseAlpha();
        }
        float pinkAlpha = Math.min(1.0f, kissAlpha + kindAlpha);
        if (pinkAlpha <= 0.001f && biteAlpha <= 0.001f) {
            return;
        }
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        if (biteAlpha > 0.001f) {
            // Packs ARGB with alpha in the top byte over a red of 255,40,40; the bite peak of 0.55
            // gives (int)(0.55*255) = 140.
            int biteColor = ((int) (biteAlpha * 255) << 24) | (OVERLAY_R << 16) | (40 << 8) | 40;
            context.method_25294(0, 0, width, height, biteColor);
        }
        if (pinkAlpha > 0.001f) {
            int pinkColor = ((int) (pinkAlpha * 255) << 24) | (OVERLAY_R << 16) | (OVERLAY_G << 8) | OVERLAY_B;
            context.method_25294(0, 0, width, height, pinkColor);
        }
    }

    private static float getKindPulseAlpha() {
        long now = class_156.method_658();
        // Maps a sine of the millisecond clock from -1..1 to 0..1, one cycle about every 1571 ms
        // (2π/0.004), so the returned alpha swings between 0.08 and 0.20.
        float pulse = (class_3532.method_15374((float) (now * 0.004)) + 1.0f) * 0.5f;
        return KIND_MIN_ALPHA + (KIND_MAX_ALPHA - KIND_MIN_ALPHA) * pulse;
    }
}
