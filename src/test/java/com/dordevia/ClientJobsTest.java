/*
 * Client-side scenarios run through Steps.together. Key presses and clicks drive the emote,
 * skin-customization and BWF settings screens, and the expected screen, chat, [hud] fill and
 * [view] fov lines are checked in the console output. The last test skips the console: it reads
 * ClientVisualState directly and moves the clock with class_156.advanceClock to sample the kiss
 * flash and the bite pain at fixed times. ClientGenderState and ClientVisualState are used through
 * static methods, and no test here resets what it sets in them.
 */
package com.dordevia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dordevia.client.ClientVisualState;

import net.minecraft.class_156;

import org.junit.jupiter.api.Test;

class ClientJobsTest {
    @Test
    void emoteScreenSendsTheEmoteAndCloses() {
        // Clicking Kiss sends the emote, which Alice's kiss count records as 1/3, and then the
        // screen closes.
        Steps.together("key G", "click Kiss")
            .has("[screen] Emotions: Kiss | Pat | Hug | Boop", "[all] Alice: mwah!", "[Alice] Kisses: 1/3", "[screen] closed");
        // While the skin options screen is open, G does not bring up the emote screen, so no line
        // names Emotions.
        Steps.together("options skin", "key G").lacks("Emotions");
    }

    @Test
    void skinCustomizationGainsSettingsAndGenderButtons() {
        ClientGenderState.set(Gender.NONBINARY);
        // The button starts at Other, and one click moves it to Male, the same step as
        // Gender.OTHER.next() in RulesTest; the server then confirms the change to Alice.
        Steps.together("options skin", "click Gender")
            .has("[screen] Skin Customization: Done | BWF Settings | Gender: Other",
                "[screen] Skin Customization: Done | BWF Settings | Gender: Male", "[Alice] Gender set to Male.");
    }

    @Test
    void settingsButtonsStepWrapReverseAndSend() {
        // Kisses Required steps from 3 to 4. A shift-click steps Sleep Buff back from 5s to 0s and
        // a second one wraps it to 60s; a plain click then wraps it forward to 0s. Broadcast flips
        // from ON to OFF, and esc returns to Skin Customization. Alice is an operator, so the
        // console shows the saved kisses=4 and sleepBuff=0s, and no permission message appears.
        Steps.together("op Alice", "options skin", "click BWF Settings", "click Kisses Required", "shift click Sleep Buff",
                "shift click Sleep Buff", "click Sleep Buff", "click Broadcast", "esc", "/bwf config show")
            .shows("[screen] BWF Settings: Gender: Other | Random Gender | Broadcast: ON | Kisses Required: ",
                "Kisses Required: 4 | Sleep Buff: 5s", "Kisses Required: 4 | Sleep Buff: 0s", "Kisses Required: 4 | Sleep Buff: 60s",
                "Broadcast: OFF | Kisses Required: 4 | Sleep Buff: 0s")
            .has("[screen] Skin Customization: Done | BWF Settings | Gender: Other",
                "[console] BWF config: kisses=4, sleepBuff=0s, kindDuration=4 minutes 30 seconds, walkSeconds=5s, "
                    + "hasteSeconds=2s, bitePain=5s, bitePainEnabled=ON")
            .lacks("permission");
    }

    @Test
    void settingsClickByANonOperatorRelabelsWhileTheServerRefuses() {
        // Alice is not an operator here: the label still moves to 4 on her screen, but the server
        // refuses the change and keeps kisses=3.
        Steps.together("options skin", "click BWF Settings", "click Kisses Required", "/bwf config show")
            .shows("Kisses Required: 4 | Sleep Buff")
            .has("[Alice] You do not have permission to change BWF settings.")
            .shows("[console] BWF config: kisses=3,");
    }

    @Test
    void receiversSyncGenderAndConfig() {
        // The console's kisses value and Alice's own gender command both reach the client; the
        // screen is left and opened again to show the synced values.
        Steps.together("/bwf config kisses 7", "Alice: /bwf gender nonbinary", "options skin", "click BWF Settings",
                "esc", "click BWF Settings")
            .shows("Gender: Non-binary", "Kisses Required: 7 | Sleep Buff");
    }

    @Test
    void hudShowsTheKissFlashAndSqueezeThenNothing() {
        // 0x58 is an alpha of 88/255, about 0.345, near the 0.35 peak that the flash reaches
        // halfway through its 700 ms. After 14 ticks the flash is over, nothing is drawn and the
        // view is back at 70.00.
        Steps.together("tick 20", "hud", "fov", "Alice: *kiss*", "hud", "fov", "tick 7", "hud", "tick 7", "hud", "fov")
            .has("[view] fov 70.00", "[hud] fill 0 0 427 240 0x09FF78C8", "[view] fov 69.06",
                "[hud] fill 0 0 427 240 0x58FF78C8", "[hud] nothing drawn");
        Steps steps = Steps.together("tick 20", "Alice: *kiss*", "f1", "hud");
        // F1 hides the HUD, so the only hud step draws nothing even though a kiss has just
        // happened.
        assertEquals(1, steps.count("[hud] nothing drawn"));
    }

    @Test
    void hudShowsBitePainAndTheKindPulse() {
        // Bob's bite lands on Alice, the client's player. The red fill fades from alpha 0x8A to
        // 0x22 after 50 ticks and is gone 70 ticks later.
        Steps.together(Steps.zombieMode("Bob"), "Bob: *bite*",
                "hud", "tick 50", "hud", "tick 50", "tick 20", "hud")
            .has("[hud] fill 0 0 427 240 0x8AFF2828", "[hud] fill 0 0 427 240 0x22FF2828", "[hud] nothing drawn");
        // Three kisses unlock kindness. Twenty ticks later the 700 ms kiss flash has ended, so the
        // pink fill that is still drawn comes from the kind pulse.
        Steps.together("Alice: *kiss*", "Alice: *kiss*", "Alice: *kiss*", "tick 20", "hud")
            .shows("FF78C8")
            .lacks("nothing drawn");
    }

    @Test
    void kissFlashRisesAndFallsOver700MsAndBitePainFades() {
        ClientVisualState.triggerKiss();
        float[] alphas = new float[5];
        for (int i = 0; i < 5; i++) {
            alphas[i] = ClientVisualState.getKissOverlayAlpha();
            class_156.advanceClock(175L);
        }
        // The five samples, at 0, 175, 350, 525 and 700 ms, fit 0.35 × sin(π·t/700); at 175 ms
        // that gives 0.35 × 0.7071 ≈ 0.2475.
        assertEquals(0.0f, alphas[0], 1.0E-4f);
        assertEquals(0.2475f, alphas[1], 1.0E-3f);
        assertEquals(0.35f, alphas[2], 1.0E-4f);
        assertEquals(0.2475f, alphas[3], 1.0E-3f);
        assertEquals(0.0f, alphas[4], 1.0E-4f);

        ClientVisualState.triggerBitePain(2);
        // The later call with 0 does not cut the 2-second fade short: 0.1375 after 1 s fits a
        // straight fade from 0.275, which reaches zero at 2 s.
        ClientVisualState.triggerBitePain(0);
        class_156.advanceClock(1000L);
        assertEquals(0.1375f, ClientVisualState.getBitePainOverlayAlpha(), 1.0E-4f);
        class_156.advanceClock(1000L);
        assertEquals(0.0f, ClientVisualState.getBitePainOverlayAlpha(), 1.0E-4f);
    }
}
