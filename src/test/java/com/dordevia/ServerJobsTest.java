/*
 * Server-side scenarios played through Steps, mostly with Alice at x=0 and Bob at x=1. They cover
 * kissing, kindness against hostile mobs, friendly emotes, holding hands, biting in zombie mode,
 * sleeping and walking together, the zombie horde, the password and config commands, gender,
 * broadcasting and advancements. Each call starts a new game, and assertions look at the console
 * lines tagged with the receiver, such as [Alice], [all], [world] or [console]. Tick counts are
 * game ticks, 20 to the second, so 5400 ticks are the 4 minutes 30 seconds of kindness.
 */
package com.dordevia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ServerJobsTest {
    @Test
    void kissCountsAndUnlocksKindOnce() {
        // uwu is not a kiss. The third kiss unlocks kindness instead of printing 3/3. The sound
        // plays at x=0.50, halfway between Alice and Bob, and the hearts appear one block higher.
        Steps.together("Alice: *kiss*", "Alice: uwu", "Alice: *kiss*", "Alice: *kiss*")
            .has("[Alice] Kisses: 1/3", "[Alice] Kisses: 2/3", "[world] sound bwf:kiss at 0.50 64.00 0.00",
                "[world] particles minecraft:heart x8 at 0.50 65.00 0.00",
                "[Alice] Kindness unlocked for 4 minutes 30 seconds! Hostile mobs won't attack you.",
                "[Alice] +effect bwf:kind 5400 ticks", "[Alice] You're already feeling kind.")
            .lacks("Kisses: 3/3");
        // Without Bob, no player is within the 2-block reach.
        Steps.run("join Alice 0 64 0", "Alice: *kiss*").has("[Alice] No one close enough to kiss (need 2 blocks).");
    }

    @Test
    void kindKeepsHostilesOffAndFades() {
        // The zombie drops its target and its hit is cancelled. After 5400 ticks the effect ends,
        // and counting restarts at 1/3.
        Steps.together("Alice: *kiss*", "Alice: *kiss*", "Alice: *kiss*", "spawn zombie Z 1 64 1", "target Z Alice", "tick",
                "attack Z Alice", "tick 5400", "Alice: *kiss*")
            .has("[world] Z lost its target", "[Alice] damage from Z cancelled", "[Alice] -effect bwf:kind",
                "[Alice] Your kindness faded. Kiss 3 times to unlock it again.", "[Alice] Kisses: 1/3");
        // A hostile close by gets a kiss every 2 seconds: 40 ticks give one more.
        Steps steps = Steps.together("Alice: *kiss*", "Alice: *kiss*", "Alice: *kiss*", "spawn zombie Z 1 64 1", "tick 80");
        // Three typed kisses plus one every 40 ticks over 80 ticks make 5.
        assertEquals(5, steps.count("sound bwf:kiss"));
    }

    @Test
    void friendlyInteractions() {
        // Both *cuddle* and *snuggle* give the cuddles line, and Bob's *snuggle* targets Alice.
        Steps.together("Alice: *hug*", "Alice: *pat*", "Alice: *boop*", "Alice: *cuddle*", "Bob: *snuggle*")
            .has("[all] Alice hugs Bob!", "[all] Alice pats Bob!", "[all] Alice boops Bob!", "[all] Alice cuddles Bob!",
                "[all] Bob cuddles Alice!", "[world] sound minecraft:entity.cat.purreow at 0.50 64.00 0.00");
    }

    @Test
    void holdHandsFollowsUntilSneaking() {
        // After Bob accepts, he moves to x=4, and 5 ticks later Alice is pulled to x=2, two blocks
        // behind him; sneaking lets go.
        Steps.together("Alice: *holdhands*", "Bob: Y", "move Bob 4 64 0", "tick 5", "pos Alice", "sneak Alice on", "tick")
            .has("[Bob] Alice wants to hold hands. Hold hands? Y/N", "[Alice] You are now holding hands with Bob.",
                "[Bob] Alice is holding your hand.", "[all] Alice holds hands with Bob!", "[world] Alice is at 2.00 64.00 0.00",
                "[Alice] You let go of each other's hands.");
    }

    @Test
    void holdHandsRequestsArePendingDeclinedExpiredOrTooFar() {
        // *hold hands* with a space also counts. A second request while one is pending is refused.
        // Bob's first n declines, and his second, with nothing pending, is ordinary chat.
        Steps.together("Alice: *hold hands*", "Alice: *holdhands*", "Bob: n", "Bob: n")
            .has("[Alice] They already have a pending request.", "[Bob] You declined the request.",
                "[Alice] Bob declined your request.", "[all] <Bob> n");
        // 601 ticks expire the request, while at 600 ticks it still stands, and the accept then
        // fails on distance: Bob at x=4 is 4 blocks from Alice.
        Steps.together("Alice: *holdhands*", "tick 601", "Bob: y").has("[Bob] That request expired.");
        Steps.together("Alice: *holdhands*", "tick 600", "move Bob 4 64 0", "Bob: y")
            .has("[Bob] They are too far away to hold hands.", "[Alice] You are too far away to hold hands.");
        Steps.run("join Alice 0 64 0", "Alice: *holdhands*").has("[Alice] No player close enough to hold hands (need 2 blocks).");
    }

    @Test
    void biteNeedsZombieModeAndHurtsPlayersAndTurnsVillagers() {
        Steps.together("Alice: *bite*").has("[Alice] Only zombie mode can bite.");
        // The bite takes Bob from 20 to 18 health, gives Alice 1 food and gives Bob 100 ticks of
        // nausea.
        Steps.together(Steps.zombieMode("Alice"), "Alice: *bite*")
            .has("[all] Alice takes a silly bite of Bob!", "[Bob] took 2.0 damage from Alice (health 18.0)",
                "[Alice] +1 food (20/20)", "[Bob] +effect minecraft:nausea 100 ticks");
        // A villager bitten by a zombie-mode player becomes a zombie villager.
        Steps.run("join Alice 0 64 0", "spawn villager V 1 64 0", Steps.zombieMode("Alice"), "Alice: *bite*")
            .has("[V] took 2.0 damage from Alice (health 18.0)", "[world] V turned into minecraft:zombie_villager");
    }

    @Test
    void sleepingTogetherBuffsOnWaking() {
        // Only the player who wakes gets the buff, and its 100 ticks match the default sleepBuff
        // of 5 s.
        Steps.together("sleep Alice", "sleep Bob", "tick", "wake Alice", "tick")
            .has("[Alice] +effect minecraft:saturation 100 ticks", "[Alice] +effect minecraft:regeneration 100 ticks")
            .lacks("[Bob] +effect");
        // With Alice in zombie mode, Bob gets nausea for 200 ticks on waking instead of a buff.
        Steps.together(Steps.zombieMode("Alice"), "sleep Alice", "sleep Bob", "tick", "wake Bob", "wake Alice", "tick")
            .has("[Bob] +effect minecraft:nausea 200 ticks", "[Bob] yuk, corpses stink")
            .lacks("[Alice] +effect minecraft:nausea");
    }

    @Test
    void walkingTogetherGivesHasteAndRestartsAfterAMissedTick() {
        // 100 ticks match walkSeconds=5s and the 40-tick haste matches hasteSeconds=2s, so 99
        // ticks fall one short.
        Steps.together("walk Alice 0.2 0", "walk Bob 0.2 0", "tick 99").lacks("haste");
        Steps.together("walk Alice 0.2 0", "walk Bob 0.2 0", "tick 100")
            .has("[Alice] +effect minecraft:haste 40 ticks", "[Bob] +effect minecraft:haste 40 ticks");
        // The slow tick at 0.01 breaks the streak, and the 98 ticks that follow stay short of 100.
        Steps.together("walk Alice 0.2 0", "walk Bob 0.2 0", "tick 60", "walk Alice 0.01 0", "tick",
                "walk Alice 0.2 0", "tick 98").lacks("haste");
    }

    @Test
    void zombieModeHordeFollowsHugsAndDropsFlesh() {
        // Once Alice is in zombie mode, the zombie targets Bob but hugs him and its hit is
        // cancelled, and Alice drops one rotten flesh on death.
        Steps.together(Steps.zombieMode("Alice"), "spawn zombie Z 3 64 0", "tick 40", "attack Z Bob", "kill Alice")
            .has("[Alice] Password accepted. Turn on zombie mode? Type /bwf zombiemode Y", "[Alice] Your zombie mode is now ON.",
                "[world] Z targets Bob", "[all] A zombie hugs Bob!", "[Bob] damage from Z cancelled",
                "[world] Alice dropped 1 minecraft:rotten_flesh");
        // A zombie 8 blocks away ends up 1 block from Alice within 40 ticks.
        Steps.run("join Alice 0 64 0", "spawn zombie Z 8 64 0", Steps.zombieMode("Alice"), "tick 40", "pos Z")
            .has("[world] Z is at 1.00 64.00 0.00");
        // After a wrong password, the zombiemode command is not available at all.
        Steps.together("op Alice", "Alice: /bwf password nope", "Alice: /bwf zombiemode Y")
            .has("[Alice] error: Wrong password.", "[Alice] error: Unknown or incomplete command");
    }

    @Test
    void passwordAuthorisationExpiresAfterAMinute() {
        // The answer is still taken after 1200 ticks, 60 seconds, even in the form = true; one
        // tick later the command is gone again.
        Steps.together("op Alice", "Alice: /bwf password password for zombiemode", "tick 1200", "Alice: /bwf zombiemode = true",
                "tick", "Alice: /bwf zombiemode n")
            .has("[Alice] Your zombie mode is now ON.", "[Alice] error: Unknown or incomplete command");
    }

    @Test
    void genderCommandsAndSuggestions() {
        // Suggestions list all four ids in order, and the capital N still matches nonbinary. The
        // console has no player to set a gender on.
        Steps.together("Alice: /bwf gender female", "suggest Alice /bwf gender ", "suggest Alice /bwf gender N",
                "Alice: /bwf randomgender", "/bwf gender male")
            .has("[Alice] Gender set to Female.", "[Alice] suggestions: male, female, nonbinary, other",
                "[Alice] suggestions: nonbinary", "[Alice] Random gender: Male",
                "[console] error: A player is required to run this command here");
    }

    @Test
    void settingsAreForOperatorsAndKeptAcrossARestart() {
        // 15 is over the 1 to 10 bound, and Bob, who is not an operator, gets the unknown-command
        // error. 90 seconds print as 1 minutes 30 seconds. Both changes survive the restart.
        Steps.together("op Alice", "Alice: /bwf config kisses 15", "Alice: /bwf config kisses 5", "Bob: /bwf config show",
                "Alice: /bwf config kindduration 90", "Alice: /bwf config bitepainenabled false", "restart", "/bwf config show")
            .has("[Alice] error: Integer must not be more than 10, found 15", "[Alice] BWF kisses required is now 5.",
                "[Bob] error: Unknown or incomplete command", "[Alice] BWF kindness duration is now 1 minutes 30 seconds.",
                "[console] BWF config: kisses=5, sleepBuff=5s, kindDuration=1 minutes 30 seconds, walkSeconds=5s, "
                    + "hasteSeconds=2s, bitePain=5s, bitePainEnabled=OFF");
    }

    @Test
    void broadcastOffTellsTheActorAlone() {
        // With broadcast off, the hug line goes only to Alice, the actor, and not to everyone.
        Steps.together("op Bob", "Bob: /bwf broadcast off", "Alice: *hug*")
            .has("[Bob] BWF broadcast is now OFF.", "[Alice] Alice hugs Bob!")
            .lacks("[all] Alice hugs Bob!");
    }

    @Test
    void playerDataSurvivesARestart() {
        // The kiss count of 1 survives the restart and becomes 2/3. The advancement is counted
        // once, although both kisses were between two male players.
        Steps steps = Steps.together("Alice: /bwf gender male", "Bob: /bwf gender male", "Alice: *kiss*", "restart",
                "Alice: *kiss*")
            .has("[Alice] Kisses: 2/3");
        assertEquals(1, steps.count("[all] Alice has made the advancement [Gay] (bwf:gay)"));
    }

    @Test
    void emotePacketSpeaksThenInteracts() {
        // The emote packet first speaks the emote line in chat and then performs the pat.
        Steps.together("key G", "click Pat").has("[all] Alice: there, there.", "[all] Alice pats Bob!");
    }

    @Test
    void kissesGrantTheAdvancementTheirGendersPickOnce() {
        // Each row gives Alice's gender, Bob's gender and the expected advancement; male with
        // female gives Homosexual in either order.
        String[][] pairs = {
            {"male", "male", "Gay (bwf:gay)"}, {"female", "female", "Lesbian (bwf:lesbian)"},
            {"male", "female", "Homosexual (bwf:homosexual)"}, {"female", "male", "Homosexual (bwf:homosexual)"},
            {"nonbinary", "nonbinary", "Non-binary (bwf:nonbinary)"}, {"other", "other", "Other (bwf:other)"},
            {"male", "nonbinary", "Queer (bwf:queer)"}
        };
        for (String[] pair : pairs) {
            Steps steps = Steps.together("Alice: /bwf gender " + pair[0], "Bob: /bwf gender " + pair[1], "Alice: *kiss*", "Alice: *kiss*");
            assertEquals(1, steps.count("has made the advancement"), pair[2]);
            // The replace turns Gay (bwf:gay) into Gay] (bwf:gay), so the line reads [Gay]
            // (bwf:gay).
            steps.shows("[all] Alice has made the advancement [" + pair[2].replace(" (", "] ("));
        }
    }
}
