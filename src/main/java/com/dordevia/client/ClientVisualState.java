/*
 * Tracks when the short kiss flash and the bite pain fade started, and turns those start times
 * into overlay alphas and a field-of-view multiplier by reading a millisecond clock on each call.
 * The trigger methods record the start. The getters compute progress from 0 to 1 and clear the
 * state once it reaches 1, so reading a value is what ends an effect.
 */
package com.dordevia.client;

import net.minecraft.class_156;
import net.minecraft.class_3532;

public final class ClientVisualState {
    private ClientVisualState() {
    }

    private static final long KISS_DURATION_MS = 700L;
    private static final float KISS_MAX_ALPHA = 0.35f;
    private static final float KISS_FOV_REDUCTION = 0.12f;
    private static final float BITE_MAX_ALPHA = 0.55f;

    /**
     * -1 means no effect is running; the progress getters test for negative values.
     */
    private static long kissStartMs = -1L;
    private static long bitePainStartMs = -1L;
    private static long bitePainDurationMs = 0L;

    public static void triggerKiss() {
        kissStartMs = class_156.method_658();
    }

    public static void triggerBitePain(int seconds) {
        // Non-positive seconds are ignored and leave any running pain as it is; a positive value
        // restarts the timer.
        if (seconds <= 0) {
            return;
        }
        bitePainStartMs = class_156.method_658();
        bitePainDurationMs = seconds * 1000L;
    }

    public static float getKissOverlayAlpha() {
        float progress = getKissProgress();
        if (progress <= 0.0f) {
            return 0.0f;
        }
        // A sine over half a period rises from 0 to 1 at 350 ms of the 700 ms and falls back, so
        // the alpha peaks at 0.35.
        float wave = class_3532.method_15374((float) Math.PI * progress);
        return KISS_MAX_ALPHA * wave;
    }

    public static double getKissFovMultiplier() {
        float progress = getKissProgress();
        if (progress <= 0.0f) {
            return 1.0;
        }
        float wave = class_3532.method_15374((float) Math.PI * progress);
        // At the midpoint the multiplier reaches 1 - 0.12 = 0.88 and returns to 1 at both ends.
        return 1.0 - KISS_FOV_REDUCTION * wave;
    }

    public static float getBitePainOverlayAlpha() {
        float progress = getBitePainProgress();
        if (progress <= 0.0f) {
            return 0.0f;
        }
        float fade = 1.0f - progress;
        // Squaring makes the fade drop fast and then slowly: halfway through it is 0.25, giving
        // alpha 0.1375.
        float eased = fade * fade;
        return BITE_MAX_ALPHA * eased;
    }

    private static float getKissProgress() {
        if (kissStartMs < 0L) {
            return 0.0f;
        }
        long now = class_156.method_658();
        float t = (now - kissStartMs) / (float) KISS_DURATION_MS;
        if (t >= 1.0f) {
            kissStartMs = -1L;
            return 0.0f;
        }
        return t;
    }

    private static float getBitePainProgress() {
        if (bitePainStartMs < 0L || bitePainDurationMs <= 0L) {
            return 0.0f;
        }
        long now = class_156.method_658();
        float t = (now - bitePainStartMs) / (float) bitePainDurationMs;
        if (t >= 1.0f) {
            bitePainStartMs = -1L;
            bitePainDurationMs = 0L;
            return 0.0f;
        }
        return class_3532.method_15363(t, 0.0f, 1.0f);
    }
}
