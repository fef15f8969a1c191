/*
 * Runs the server side of a social-interaction mod, driven by chat text that exactly matches a
 * trigger, by emote and config packets, and by /bwf commands. Each of these routes into
 * handleKiss, handleBite or handleFriendlyInteraction. Those pick the nearest living entity within
 * two blocks, queue a short pull animation, spawn particles and a sound, and post a text message.
 * A single end-of-tick callback then advances all transient state held in static UUID-keyed maps:
 * sleep partners, hand-holding followers, zombie hordes, walk-together counters and queued
 * animations. It also keeps each player's peaceful flag in step with the kind effect. Per-player
 * values such as gender, kiss count and zombie mode live on the player through the KissState cast,
 * and settings live in ServerConfigState. Packet handlers re-post their work with server.execute,
 * so the static maps are touched from the server thread.
 */
package com.dordevia;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_161;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_167;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2183;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class BetterWithFriendsMod implements ModInitializer {
    public static final String MOD_ID = "bwf";
    /**
     * Channel ids under the bwf namespace; client and server must agree on each one and on its
     * payload layout, e.g. config_sync carries int, int, int, int, int, boolean, int, boolean in
     * exactly the order sendConfigSync writes them.
     */
    public static final class_2960 SET_GENDER_PACKET = new class_2960(MOD_ID, "set_gender");
    public static final class_2960 SYNC_GENDER_PACKET = new class_2960(MOD_ID, "sync_gender");
    public static final class_2960 EMOTE_PACKET = new class_2960(MOD_ID, "emote");
    public static final class_2960 CONFIG_UPDATE_PACKET = new class_2960(MOD_ID, "config_update");
    public static final class_2960 CONFIG_SYNC_PACKET = new class_2960(MOD_ID, "config_sync");
    public static final class_2960 CONFIG_REQUEST_PACKET = new class_2960(MOD_ID, "config_request");
    public static final class_2960 KISS_VISUAL_PACKET = new class_2960(MOD_ID, "kiss_visual");
    public static final class_2960 BITE_PAIN_PACKET = new class_2960(MOD_ID, "bite_pain");

    /**
     * Radius in blocks for kisses, bites, friendly interactions, hand requests and the forced
     * kiss; searches grow the bounding box by this much, and the exact checks compare squared
     * distance against 2.0 * 2.0 = 4.0.
     */
    private static final double INTERACTION_RANGE = 2.0;
    /**
     * Amount the kind player's box is grown when looking for hostiles whose target must be
     * cleared; this runs every tick, unlike the cooldown-gated forced kiss.
     */
    private static final double CLEAR_TARGET_RANGE = 32.0;
    /**
     * Minimum world-time gap between forced kisses on a kind player; at 20 ticks per second, the
     * rate the rest of the code uses when it multiplies seconds by 20, this is two seconds.
     */
    private static final int FORCED_KISS_COOLDOWN_TICKS = 40;
    /**
     * Length of the extra effect a non-zombie player gets on waking beside a zombie-mode partner:
     * 200 ticks, ten seconds.
     */
    private static final int ZOMBIE_NAUSEA_TICKS = 200;
    /**
     * Squared against itself in findSleepingPartner, so sleepers must be within 6.25 squared
     * blocks of each other.
     */
    private static final double SLEEP_PARTNER_RANGE = 2.5;
    private static final double WALK_TOGETHER_RANGE = 2.0;
    /**
     * Per-tick horizontal speed threshold for walking together; isMovingFast compares squared
     * speeds, so the real test is against 0.0025.
     */
    private static final double WALK_MIN_SPEED = 0.05;
    /**
     * Lifetime of a hold-hands request: 600 ticks, thirty seconds of world time after it is sent.
     */
    private static final int HAND_REQUEST_TICKS = 600;
    /**
     * Horizontal velocity magnitude written to a follower each tick while it is more than 1.2
     * blocks from its leader.
     */
    private static final double HAND_FOLLOW_SPEED = 0.5;
    /**
     * Box growth around each zombie-mode player when collecting zombies for that player's horde.
     */
    private static final double HORDE_RANGE = 12.0;
    /**
     * Box growth around a horde zombie when it looks for a non-zombie player to chase; no radius
     * check follows.
     */
    private static final double HORDE_TARGET_RANGE = 10.0;
    /**
     * Squared to 4.0 before comparing, and a horde zombie only triggers hug effects inside that
     * distance of its human target.
     */
    private static final double HORDE_HUG_RANGE = 2.0;
    private static final double HORDE_FOLLOW_SPEED = 1.05;
    private static final int HORDE_HUG_COOLDOWN_TICKS = 40;
    /**
     * Lifetime of a password authorization: 20 * 60 = 1200 ticks, one minute of world time.
     */
    private static final int ZOMBIE_AUTH_TICKS = 20 * 60;
    private static final String ZOMBIE_PASSWORD = "password for zombiemode";

    /**
     * Player UUID to the world time at which that player's zombie-mode authorization lapses; stale
     * entries are removed only when isZombieAuthorized sees them.
     */
    private static final Map<UUID, Long> ZOMBIE_AUTH = new HashMap<>();
    /**
     * UUIDs that were sleeping at the end of the previous tick; comparing this with the current
     * sleepers is how handleSleepRewards detects a player waking up.
     */
    private static final Set<UUID> PREV_SLEEPING = new HashSet<>();
    /**
     * Symmetric sleep pairing, written for both players every tick they lie close together; each
     * side's entry is removed when that side wakes.
     */
    private static final Map<UUID, UUID> SLEPT_WITH_PARTNER = new HashMap<>();
    /**
     * Pending hand requests keyed by the target's UUID, so one target can hold at most one request
     * at a time.
     */
    private static final Map<UUID, HandRequest> HAND_REQUESTS = new HashMap<>();
    /**
     * Follower UUID to leader UUID; startHandFollow also keeps each leader down to a single
     * follower by scanning the values.
     */
    private static final Map<UUID, UUID> HAND_FOLLOW = new HashMap<>();
    /**
     * Zombie UUID to the zombie-mode player it follows; rebuilt every tick by updateZombieHorde,
     * and entries for zombies that no longer qualify are dropped.
     */
    private static final Map<UUID, UUID> ZOMBIE_HORDE = new HashMap<>();
    /**
     * Zombie UUID to the world tick of its last hug; missing entries read as 0, so a zombie's
     * first hug is not delayed.
     */
    private static final Map<UUID, Long> ZOMBIE_HUG_COOLDOWN = new HashMap<>();
    /**
     * Order-independent pair key from makePairKey to the number of consecutive ticks that pair has
     * moved fast side by side.
     */
    private static final Map<String, Integer> WALK_PAIR_TICKS = new HashMap<>();
    /**
     * One particle from this pool is picked at random per effect and spawned BONUS_PARTICLE_COUNT
     * times, in addition to the type's own particles.
     */
    private static final class_2394[] BONUS_PARTICLES = new class_2394[] {
            class_2398.field_11224,
            class_2398.field_11207,
            class_2398.field_11211,
            class_2398.field_43379,
            class_2398.field_11208
    };
    /**
     * Zombie-mode counterpart of BONUS_PARTICLES, chosen when the effect runs in zombie mode.
     */
    private static final class_2394[] ZOMBIE_BONUS_PARTICLES = new class_2394[] {
            class_2398.field_22247,
            class_2398.field_11251,
            class_2398.field_11219,
            class_2398.field_28803,
            class_2398.field_22248
    };
    private static final int BONUS_PARTICLE_COUNT = 3;
    /**
     * Animation lengths in ticks; each pull constant below is the peak horizontal velocity added
     * per tick, reached halfway through the animation.
     */
    private static final int KISS_ANIMATION_TICKS = 12;
    private static final int HUG_ANIMATION_TICKS = 16;
    private static final int PAT_ANIMATION_TICKS = 10;
    private static final int BOOP_ANIMATION_TICKS = 8;
    private static final int CUDDLE_ANIMATION_TICKS = 18;
    private static final int BITE_ANIMATION_TICKS = 10;
    private static final double KISS_ANIMATION_PULL = 0.08;
    private static final double HUG_ANIMATION_PULL = 0.06;
    private static final double PAT_ANIMATION_PULL = 0.05;
    private static final double BOOP_ANIMATION_PULL = 0.04;
    private static final double CUDDLE_ANIMATION_PULL = 0.065;
    private static final double BITE_ANIMATION_PULL = 0.07;
    /**
     * Separation in blocks at which the animation pull reaches full strength; closer pairs are
     * scaled down linearly, so at 0.3 blocks they get half the pull.
     */
    private static final double ANIMATION_DISTANCE_SCALE = 0.6;
    /**
     * Live animations advanced once per tick; queueInteractionAnimation removes any entry
     * involving either new party, so each entity appears in at most one entry.
     */
    private static final List<InteractionAnimation> ACTIVE_ANIMATIONS = new ArrayList<>();
    /**
     * Damage dealt by a bite, applied only while the target is still alive.
     */
    private static final float BITE_DAMAGE = 2.0F;
    private static final int BITE_HUNGER = 1;

    /**
     * Kiss templates; {actor} and {target} are replaced with display names, and one template is
     * picked at random per kiss.
     */
    private static final String[] KISS_MESSAGES = {
            "{actor} has kissed {target}!",
            "{actor} gave {target} a kiss!",
            "{actor} planted a kiss on {target}!"
    };
    private static final String[] ZOMBIE_KISS_MESSAGES = {
            "{actor} has nibbled on {target} neck!",
            "{actor} took a tiny nibble of {target}!",
            "{actor} nibbled {target}'s ear!"
    };

    /**
     * Registered when the class loads under the id bwf:kind; whether a player has this effect is
     * what the tick loop treats as the peaceful state.
     */
    public static final class_1291 KIND_EFFECT =
            class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "kind"), new KindStatusEffect());
    /**
     * Sound event registered under bwf:kiss and used by KISS in both modes.
     */
    public static final class_3414 KISS_SOUND_EVENT =
            class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "kiss"),
                    class_3414.method_47908(new class_2960(MOD_ID, "kiss")));

    /**
     * Registers all hooks once; nothing in this class runs again until one of these callbacks
     * fires.
     */
    @Override
    public void onInitialize() {
        // A "y" or "n" reply is offered to the hand-request logic first, so it answers a pending
        // request before trigger matching sees it; otherwise only a message that equals a trigger
        // after trim and lowercase starts an interaction.
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            if (sender == null) {
                return;
            }
            String content = message.method_46291().getString().trim();
            if (tryHandleHandResponse(sender, content)) {
                return;
            }
            InteractionType type = InteractionType.fromMessage(content);
            if (type == null) {
                return;
            }
            // Kisses feed the kindness counter and bites deal damage, so each has its own handler;
            // every other type, HOLD_HANDS included, goes through handleFriendlyInteraction.
            if (type == InteractionType.KISS) {
                handleKiss(sender);
            } else if (type == InteractionType.BITE) {
                handleBite(sender);
            } else {
                handleFriendlyInteraction(sender, type);
            }
        });

        // Runs once per server tick, in a fixed order: sleep rewards, hand following, hordes,
        // walk-together counters, animations, and then the per-player kindness pass.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            handleSleepRewards(server);
            updateHandFollowing(server);
            updateZombieHorde(server);
            updateWalkTogether(server);
            updateInteractionAnimations();
            for (class_3222 player : server.method_3760().method_14571()) {
                if (!(player instanceof KissState state)) {
                    continue;
                }
                // The effect's presence is the source of truth: gaining it sets the flag, and
                // losing it, by expiry or removal, clears the flag and resets the kiss count to 0.
                // With kisses set to 3, a player whose effect just ran out must kiss three more
                // times.
                boolean hasKind = player.method_6059(KIND_EFFECT);
                if (hasKind && !state.isPeacefulUnlocked()) {
                    state.setPeacefulUnlocked(true);
                }
                if (!hasKind && state.isPeacefulUnlocked()) {
                    state.setPeacefulUnlocked(false);
                    state.setKissCount(0);
                    ServerConfigState config = ServerConfigState.get(player.method_51469().method_8503().method_30002());
                    int required = config.getKissesRequired();
                    player.method_7353(class_2561.method_43470("Your kindness faded. Kiss " + required + " times to unlock it again."), false);
                }
                if (!hasKind) {
                    continue;
                }
                // Kind players are ignored by hostiles; one standing right next to them gets a kiss now and then.
                class_3218 world = player.method_51469();
                // Every tick, any hostile in the 32-block box whose current target is this player
                // has that target cleared.
                List<class_1588> hostiles = world.method_8390(class_1588.class,
                        player.method_5829().method_1014(CLEAR_TARGET_RANGE),
                        hostile -> hostile.method_5968() == player);
                for (class_1588 mob : hostiles) {
                    mob.method_5980(null);
                }
                long time = world.method_8510();
                // Forced kisses are rate-limited by world time: if the last one was at tick 1000,
                // the next can come at 1040 at the earliest.
                if (time - state.getLastForcedKissTick() < FORCED_KISS_COOLDOWN_TICKS) {
                    continue;
                }
                // Uses the grown box only, with no exact radius, and takes any living hostile
                // whether or not it targets the player; only the first one found gets the effect,
                // and no animation, message or kiss count follows.
                List<class_1588> closeHostiles = world.method_8390(class_1588.class,
                        player.method_5829().method_1014(INTERACTION_RANGE),
                        hostile -> hostile.method_5805());
                if (!closeHostiles.isEmpty()) {
                    spawnInteractionEffects(world, player, closeHostiles.get(0), InteractionType.KISS, isZombieMode(player));
                    state.setLastForcedKissTick(time);
                }
            }
        });

        // Reads at most 32 characters on the network thread, then stores and echoes the id that
        // Gender.fromId resolves on the server thread; the client is told the stored id rather
        // than the raw text it sent.
        ServerPlayNetworking.registerGlobalReceiver(SET_GENDER_PACKET, (server, player, handler, buf, responseSender) -> {
            String id = buf.method_10800(32);
            server.execute(() -> {
                Gender gender = Gender.fromId(id);
                ((KissState) player).setGender(gender.getId());
                sendGenderSync(player, gender.getId());
                player.method_7353(class_2561.method_43470("Gender set to " + gender.getLabel() + "."), true);
            });
        });

        // The emote id is read off the buffer before hopping to the server thread, because the
        // buffer cannot be read once the lambda runs later.
        ServerPlayNetworking.registerGlobalReceiver(EMOTE_PACKET, (server, player, handler, buf, responseSender) -> {
            String id = buf.method_10800(32);
            server.execute(() -> handleEmote(player, id));
        });

        // Reads a key and an int in that order; permission is checked inside handleConfigUpdate,
        // not here.
        ServerPlayNetworking.registerGlobalReceiver(CONFIG_UPDATE_PACKET, (server, player, handler, buf, responseSender) -> {
            String key = buf.method_10800(32);
            int value = buf.readInt();
            server.execute(() -> handleConfigUpdate(player, key, value));
        });

        // Carries no payload; the reply is a full config_sync for the requesting player only.
        ServerPlayNetworking.registerGlobalReceiver(CONFIG_REQUEST_PACKET, (server, player, handler, buf, responseSender) ->
                server.execute(() -> sendConfigSync(player)));

        // Sends the stored gender on join so the client starts in step; players that are not
        // KissState get nothing.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            if (player instanceof KissState state) {
                sendGenderSync(player, state.getGender());
            }
        });

        // Anyone may use gender and randomgender; broadcast, config and password need permission
        // level 2. zombiemode additionally needs an unexpired password window, checked in its
        // requires predicate. The integer ranges apply only to commands, because the config packet
        // passes raw ints straight to the same setters.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("bwf")
                    .then(class_2170.method_9247("gender")
                            .then(class_2170.method_9244("value", StringArgumentType.word())
                                    .suggests((context, builder) -> class_2172.method_9253(GenderIds.ALL, builder))
                                    .executes(ctx -> {
                                        // If the source is not a player, the
                                        // CommandSyntaxException from method_9207 leaves this
                                        // lambda and brigadier reports it, unlike setRandomGender,
                                        // which catches it.
                                        class_3222 player = ctx.getSource().method_9207();
                                        Gender gender = Gender.fromId(StringArgumentType.getString(ctx, "value"));
                                        ((KissState) player).setGender(gender.getId());
                                        sendGenderSync(player, gender.getId());
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("Gender set to " + gender.getLabel() + "."), false);
                                        return 1;
                                    })))
                    .then(class_2170.method_9247("randomgender")
                            .executes(ctx -> setRandomGender(ctx.getSource())))
                    .then(class_2170.method_9247("broadcast")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9247("on").executes(ctx -> setBroadcast(ctx.getSource(), true)))
                            .then(class_2170.method_9247("off").executes(ctx -> setBroadcast(ctx.getSource(), false))))
                    .then(class_2170.method_9247("config")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9247("kisses")
                                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(1, 10))
                                            .executes(ctx -> setKissesRequired(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "value")))))
                            .then(class_2170.method_9247("sleepbuff")
                                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0, 60))
                                            .executes(ctx -> setSleepBuffSeconds(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "seconds")))))
                            .then(class_2170.method_9247("kindduration")
                                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(30, 1800))
                                            .executes(ctx -> setKindDurationSeconds(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "seconds")))))
                            .then(class_2170.method_9247("walkseconds")
                                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0, 60))
                                            .executes(ctx -> setWalkTogetherSeconds(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "seconds")))))
                            .then(class_2170.method_9247("hasteseconds")
                                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0, 60))
                                            .executes(ctx -> setWalkHasteSeconds(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "seconds")))))
                            .then(class_2170.method_9247("bitepain")
                                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0, 60))
                                            .executes(ctx -> setBitePainSeconds(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "seconds")))))
                            .then(class_2170.method_9247("bitepainenabled")
                                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                            .executes(ctx -> setBitePainEnabled(ctx.getSource(), BoolArgumentType.getBool(ctx, "value")))))
                            .then(class_2170.method_9247("show")
                                    .executes(ctx -> showConfig(ctx.getSource()))))
                    .then(class_2170.method_9247("password")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9244("value", StringArgumentType.greedyString())
                                    .executes(ctx -> setZombiePassword(ctx.getSource(), StringArgumentType.getString(ctx, "value")))))
                    .then(class_2170.method_9247("zombiemode")
                            .requires(source -> source.method_9259(2) && isZombieAuthorized(source))
                            .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                    .executes(ctx -> setZombieMode(ctx.getSource(), BoolArgumentType.getBool(ctx, "value"))))
                            .then(class_2170.method_9247("Y").executes(ctx -> setZombieMode(ctx.getSource(), true)))
                            .then(class_2170.method_9247("y").executes(ctx -> setZombieMode(ctx.getSource(), true)))
                            .then(class_2170.method_9247("N").executes(ctx -> setZombieMode(ctx.getSource(), false)))
                            .then(class_2170.method_9247("n").executes(ctx -> setZombieMode(ctx.getSource(), false)))
                            .then(class_2170.method_9247("=")
                                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                            .executes(ctx -> setZombieMode(ctx.getSource(), BoolArgumentType.getBool(ctx, "value"))))))
            );
        });
    }

    /**
     * Each config setter loads the state, writes it, and echoes the value read back from the
     * getter, so the message shows whatever the state actually kept; returning 1 reports one
     * success to brigadier.
     */
    private static int setBroadcast(class_2168 source, boolean value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setBroadcastInteractions(value);
        source.method_9226(() -> class_2561.method_43470("BWF broadcast is now " + (value ? "ON" : "OFF") + "."), true);
        return 1;
    }

    /**
     * Read back through getKissesRequired rather than echoing value, so the message matches what
     * ServerConfigState stored.
     */
    private static int setKissesRequired(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setKissesRequired(value);
        source.method_9226(() -> class_2561.method_43470("BWF kisses required is now " + state.getKissesRequired() + "."), true);
        return 1;
    }

    private static int setSleepBuffSeconds(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setSleepBuffSeconds(value);
        source.method_9226(() -> class_2561.method_43470("BWF sleep buffs are now " + state.getSleepBuffSeconds() + " seconds."), true);
        return 1;
    }

    /**
     * Formats the stored value, so 150 seconds shows as "2 minutes 30 seconds".
     */
    private static int setKindDurationSeconds(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setKindDurationSeconds(value);
        source.method_9226(() -> class_2561.method_43470("BWF kindness duration is now " + formatDuration(state.getKindDurationSeconds()) + "."), true);
        return 1;
    }

    private static int setWalkTogetherSeconds(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setWalkTogetherSeconds(value);
        source.method_9226(() -> class_2561.method_43470("BWF walk-together time is now " + state.getWalkTogetherSeconds() + " seconds."), true);
        return 1;
    }

    private static int setWalkHasteSeconds(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setWalkHasteSeconds(value);
        source.method_9226(() -> class_2561.method_43470("BWF walk haste duration is now " + state.getWalkHasteSeconds() + " seconds."), true);
        return 1;
    }

    private static int setBitePainSeconds(class_2168 source, int value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setBitePainSeconds(value);
        source.method_9226(() -> class_2561.method_43470("BWF bite pain duration is now " + state.getBitePainSeconds() + " seconds."), true);
        return 1;
    }

    private static int setBitePainEnabled(class_2168 source, boolean value) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        state.setBitePainEnabled(value);
        source.method_9226(() -> class_2561.method_43470("BWF bite pain effect is now " + (value ? "ON" : "OFF") + "."), true);
        return 1;
    }

    /**
     * Prints every setting on one line; only kindDuration goes through formatDuration, while the
     * others show raw seconds with an "s" suffix.
     */
    private static int showConfig(class_2168 source) {
        ServerConfigState state = ServerConfigState.get(source.method_9211().method_30002());
        source.method_9226(() -> class_2561.method_43470("BWF config: kisses=" + state.getKissesRequired()
                + ", sleepBuff=" + state.getSleepBuffSeconds() + "s, kindDuration="
                + formatDuration(state.getKindDurationSeconds())
                + ", walkSeconds=" + state.getWalkTogetherSeconds() + "s, hasteSeconds="
                + state.getWalkHasteSeconds() + "s, bitePain=" + state.getBitePainSeconds() + "s, bitePainEnabled="
                + (state.isBitePainEnabled() ? "ON" : "OFF")), false);
        return 1;
    }

    /**
     * Authorization is checked again here and is not consumed on success, so within the one-minute
     * window the player may toggle zombie mode any number of times.
     */
    private static int setZombieMode(class_2168 source, boolean value) {
        if (!isZombieAuthorized(source)) {
            source.method_9213(class_2561.method_43470("Zombie mode is locked. Use /bwf password <password> then type /bwf zombiemode Y."));
            return 0;
        }
        try {
            class_3222 player = source.method_9207();
            ((KissState) player).setZombieMode(value);
            source.method_9226(() -> class_2561.method_43470("Your zombie mode is now " + (value ? "ON" : "OFF") + "."), true);
            return 1;
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470("This command can only be used by a player."));
            return 0;
        }
    }

    /**
     * The argument is trimmed and compared exactly and case-sensitively. On a match the window is
     * current world time plus 1200, so a password given at tick 5000 stays valid through tick
     * 6200. Giving it again restarts the window.
     */
    private static int setZombiePassword(class_2168 source, String value) {
        String normalized = value == null ? "" : value.trim();
        if (!normalized.equals(ZOMBIE_PASSWORD)) {
            source.method_9213(class_2561.method_43470("Wrong password."));
            return 0;
        }
        try {
            class_3222 player = source.method_9207();
            long expiresAt = source.method_9225().method_8510() + ZOMBIE_AUTH_TICKS;
            ZOMBIE_AUTH.put(player.method_5667(), expiresAt);
            source.method_9226(() -> class_2561.method_43470("Password accepted. Turn on zombie mode? Type /bwf zombiemode Y"), false);
            return 1;
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470("This command can only be used by a player."));
            return 0;
        }
    }

    /**
     * Only player sources can be authorized. The window is inclusive, since it fails only when now
     * is strictly greater than the expiry, and an expired entry is deleted the first time it is
     * checked.
     */
    private static boolean isZombieAuthorized(class_2168 source) {
        if (source.method_9228() instanceof class_3222 player) {
            Long expiresAt = ZOMBIE_AUTH.get(player.method_5667());
            if (expiresAt == null) {
                return false;
            }
            long now = source.method_9225().method_8510();
            if (now > expiresAt) {
                ZOMBIE_AUTH.remove(player.method_5667());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Picks uniformly among all Gender values with the player's own random source, then stores,
     * syncs and shows the label in the gender's color.
     */
    private static int setRandomGender(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            Gender[] values = Gender.values();
            Gender gender = values[player.method_6051().method_43048(values.length)];
            ((KissState) player).setGender(gender.getId());
            sendGenderSync(player, gender.getId());
            class_2561 message = class_2561.method_43470("Random gender: ").method_10852(class_2561.method_43470(gender.getLabel()).method_27692(gender.getColor()));
            source.method_9226(() -> message, false);
            return 1;
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470("This command can only be used by a player."));
            return 0;
        }
    }

    /**
     * A null stored gender is sent as "other", so the client always receives a string.
     */
    private static void sendGenderSync(class_3222 player, String genderId) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(genderId == null ? "other" : genderId);
        ServerPlayNetworking.send(player, SYNC_GENDER_PACKET, buf);
    }

    /**
     * False for any player object that does not implement KissState.
     */
    private static boolean isZombieMode(class_3222 player) {
        return player instanceof KissState state && state.isZombieMode();
    }

    /**
     * Unknown ids are ignored with no reply. For known ones the speech line is broadcast before
     * the action runs, so it appears even when no target is in range. Emotes whose action is not
     * KISS, PAT, HUG or BOOP only speak.
     */
    private static void handleEmote(class_3222 player, String id) {
        EmoteType emote = EmoteType.fromId(id);
        if (emote == null) {
            return;
        }
        sendEmoteSpeech(player, emote);
        switch (emote.getAction()) {
            case KISS -> handleKiss(player);
            case PAT -> handleFriendlyInteraction(player, InteractionType.PAT);
            case HUG -> handleFriendlyInteraction(player, InteractionType.HUG);
            case BOOP -> handleFriendlyInteraction(player, InteractionType.BOOP);
            default -> {
            }
        }
    }

    /**
     * Sent to every online player as "name: speech", independent of the broadcast setting.
     */
    private static void sendEmoteSpeech(class_3222 player, EmoteType emote) {
        String message = player.method_5477().getString() + ": " + emote.getSpeech();
        player.method_51469().method_8503().method_3760().method_43514(class_2561.method_43470(message), false);
    }

    /**
     * Requires permission level 2, the same level the commands demand. Boolean settings treat any
     * non-zero int as true. An unknown key replies and returns before syncing. On success only the
     * sender receives the new values, and other clients see them only after they send a config
     * request.
     */
    private static void handleConfigUpdate(class_3222 player, String key, int value) {
        if (!player.method_5687(2)) {
            player.method_7353(class_2561.method_43470("You do not have permission to change BWF settings."), false);
            return;
        }
        ServerConfigState state = ServerConfigState.get(player.method_51469().method_8503().method_30002());
        switch (key) {
            case "kisses" -> state.setKissesRequired(value);
            case "sleepbuff" -> state.setSleepBuffSeconds(value);
            case "kindduration" -> state.setKindDurationSeconds(value);
            case "walkseconds" -> state.setWalkTogetherSeconds(value);
            case "hasteseconds" -> state.setWalkHasteSeconds(value);
            case "broadcast" -> state.setBroadcastInteractions(value != 0);
            case "bitepain" -> state.setBitePainSeconds(value);
            case "bitepainenabled" -> state.setBitePainEnabled(value != 0);
            default -> {
                player.method_7353(class_2561.method_43470("Unknown BWF setting: " + key), false);
                return;
            }
        }
        sendConfigSync(player);
    }

    /**
     * The write order here is the wire format; adding or reordering a field means changing the
     * client reader in step.
     */
    private static void sendConfigSync(class_3222 player) {
        ServerConfigState state = ServerConfigState.get(player.method_51469().method_8503().method_30002());
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(state.getKissesRequired());
        buf.writeInt(state.getSleepBuffSeconds());
        buf.writeInt(state.getKindDurationSeconds());
        buf.writeInt(state.getWalkTogetherSeconds());
        buf.writeInt(state.getWalkHasteSeconds());
        buf.writeBoolean(state.isBroadcastInteractions());
        buf.writeInt(state.getBitePainSeconds());
        buf.writeBoolean(state.isBitePainEnabled());
        ServerPlayNetworking.send(player, CONFIG_SYNC_PACKET, buf);
    }

    /**
     * The actor always gets the visual packet; the target gets one only if it is a different
     * player, so mobs and self-targets produce a single packet.
     */
    private static void sendInteractionVisual(class_3222 actor, class_1309 target) {
        sendVisualPacket(actor);
        if (target instanceof class_3222 targetPlayer && targetPlayer != actor) {
            sendVisualPacket(targetPlayer);
        }
    }

    /**
     * canSend skips clients that have not registered the channel, so players without the client
     * side simply see nothing; the payload is empty.
     */
    private static void sendVisualPacket(class_3222 player) {
        if (player == null) {
            return;
        }
        if (!ServerPlayNetworking.canSend(player, KISS_VISUAL_PACKET)) {
            return;
        }
        ServerPlayNetworking.send(player, KISS_VISUAL_PACKET, PacketByteBufs.create());
    }

    /**
     * Zero or negative seconds and players without the channel receive nothing; otherwise the
     * payload is one int of seconds.
     */
    private static void sendBitePain(class_3222 player, int seconds) {
        if (player == null || seconds <= 0) {
            return;
        }
        if (!ServerPlayNetworking.canSend(player, BITE_PAIN_PACKET)) {
            return;
        }
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(seconds);
        ServerPlayNetworking.send(player, BITE_PAIN_PACKET, buf);
    }

    /**
     * True only for class_1642 entities currently listed in ZOMBIE_HORDE; since that map is
     * rebuilt in the tick loop, the answer reflects the last tick's assignment.
     */
    public static boolean isHordeZombie(class_1297 entity) {
        if (!(entity instanceof class_1642)) {
            return false;
        }
        return ZOMBIE_HORDE.containsKey(entity.method_5667());
    }

    /**
     * Animation, effects, message and advancement all happen before the kindness check, so an
     * already kind player still kisses visibly but does not advance the counter. Only player
     * targets grant an advancement.
     */
    private static void handleKiss(class_3222 player) {
        class_3218 world = player.method_51469();
        class_1309 target = findInteractionTarget(player, world);
        if (target == null) {
            player.method_7353(class_2561.method_43470("No one close enough to kiss (need 2 blocks)."), true);
            return;
        }

        boolean zombieMode = isZombieMode(player);
        playInteractionAnimation(player, target, InteractionType.KISS, zombieMode);
        spawnInteractionEffects(world, player, target, InteractionType.KISS, zombieMode);
        sendInteractionVisual(player, target);
        sendInteractionMessage(world, player, target, InteractionType.KISS);
        if (target instanceof class_3222 targetPlayer) {
            grantRelationshipAdvancement(player, targetPlayer);
        }

        ServerConfigState config = ServerConfigState.get(world.method_8503().method_30002());
        int required = config.getKissesRequired();
        KissState state = (KissState) player;
        if (player.method_6059(KIND_EFFECT)) {
            player.method_7353(class_2561.method_43470("You're already feeling kind."), true);
            return;
        }

        // With kisses set to 3, the first two kisses show "Kisses: 1/3" and "Kisses: 2/3", and the
        // third unlocks kindness. A 300-second duration becomes a 6000-tick effect.
        int newCount = state.getKissCount() + 1;
        state.setKissCount(newCount);
        if (!state.isPeacefulUnlocked() && newCount >= required) {
            state.setPeacefulUnlocked(true);
            int kindSeconds = config.getKindDurationSeconds();
            player.method_6092(new class_1293(KIND_EFFECT, kindSeconds * 20, 0, false, false, true));
            player.method_7353(class_2561.method_43470("Kindness unlocked for " + formatDuration(kindSeconds) + "! Hostile mobs won't attack you."), false);
        } else {
            // The count can pass required when the flag is already set, so the display is clamped:
            // a count of 5 with 3 required shows "3/3".
            int shown = Math.min(newCount, required);
            player.method_7353(class_2561.method_43470("Kisses: " + shown + "/" + required), true);
        }
    }

    /**
     * Bites are for zombie-mode players only. Damage is dealt only while the target lives, and the
     * hunger call runs after every bite that found a target. Pain reaches only player targets,
     * only when enabled, and only for a positive duration. A villager still alive after the damage
     * goes through method_29243 with the given entity type.
     */
    private static void handleBite(class_3222 player) {
        if (!isZombieMode(player)) {
            player.method_7353(class_2561.method_43470("Only zombie mode can bite."), true);
            return;
        }
        class_3218 world = player.method_51469();
        class_1309 target = findInteractionTarget(player, world);
        if (target == null) {
            player.method_7353(class_2561.method_43470("No one close enough to bite (need 2 blocks)."), true);
            return;
        }

        playInteractionAnimation(player, target, InteractionType.BITE, true);
        spawnInteractionEffects(world, player, target, InteractionType.BITE, true);
        sendInteractionVisual(player, target);
        sendInteractionMessage(world, player, target, InteractionType.BITE);
        if (target.method_5805()) {
            target.method_5643(player.method_48923().method_48802(player), BITE_DAMAGE);
        }
        player.method_7344().method_7585(BITE_HUNGER, 0.0F);
        ServerConfigState config = ServerConfigState.get(world.method_8503().method_30002());
        if (target instanceof class_3222 targetPlayer && config.isBitePainEnabled()) {
            int seconds = config.getBitePainSeconds();
            if (seconds > 0) {
                targetPlayer.method_6092(new class_1293(class_1294.field_5916, seconds * 20, 0, false, false, false));
                sendBitePain(targetPlayer, seconds);
            }
        }
        if (target instanceof class_1646 villager && villager.method_5805()) {
            villager.method_29243(class_1299.field_6054, true);
        }
    }

    /**
     * HOLD_HANDS is diverted before any target search because it uses a players-only search and a
     * request-and-accept flow instead of an immediate effect.
     */
    private static void handleFriendlyInteraction(class_3222 player, InteractionType type) {
        class_3218 world = player.method_51469();
        if (type == InteractionType.HOLD_HANDS) {
            handleHoldHandsRequest(player, world);
            return;
        }
        class_1309 target = findInteractionTarget(player, world);
        if (target == null) {
            player.method_7353(class_2561.method_43470("No friend close enough (need 2 blocks)."), true);
            return;
        }
        boolean zombieMode = isZombieMode(player);
        playInteractionAnimation(player, target, type, zombieMode);
        spawnInteractionEffects(world, player, target, type, zombieMode);
        sendInteractionVisual(player, target);
        sendInteractionMessage(world, player, target, type);
    }

    /**
     * The grown box is only a coarse filter, and the exact test keeps entities within 2 blocks:
     * one at 1.5 blocks (2.25 ≤ 4) passes, while a box corner at about 2.8 blocks fails. Any
     * living entity qualifies, mobs included. On equal distance the first entity in list order
     * wins.
     */
    private static class_1309 findInteractionTarget(class_3222 player, class_3218 world) {
        List<class_1309> nearby = world.method_8390(class_1309.class,
                player.method_5829().method_1014(INTERACTION_RANGE),
                other -> other != player && other.method_5805());

        class_1309 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1309 entity : nearby) {
            double distSq = player.method_5858(entity);
            if (distSq <= INTERACTION_RANGE * INTERACTION_RANGE && distSq < best) {
                best = distSq;
                closest = entity;
            }
        }
        return closest;
    }

    /**
     * Types outside the six listed, which leaves only HOLD_HANDS, get no animation. Zombie mode
     * swings the other hand on both parties. A non-player target standing on the ground also gets
     * a small upward nudge of 0.06 in zombie mode or 0.1 otherwise.
     */
    private static void playInteractionAnimation(class_1309 actor, class_1309 target, InteractionType type, boolean zombieMode) {
        if (type != InteractionType.KISS && type != InteractionType.HUG && type != InteractionType.PAT
                && type != InteractionType.BOOP && type != InteractionType.CUDDLE && type != InteractionType.BITE) {
            return;
        }
        class_1268 hand = zombieMode ? class_1268.field_5810 : class_1268.field_5808;
        actor.method_23667(hand, true);
        target.method_23667(hand, true);

        if (!(target instanceof class_3222) && target.method_24828()) {
            double hop = zombieMode ? 0.06 : 0.1;
            target.method_5762(0.0, hop, 0.0);
        }

        queueInteractionAnimation(actor, target, type, zombieMode);
    }

    /**
     * Entities in different worlds are never animated together. Zombie mode weakens the pull by
     * 20%, so a kiss's 0.08 becomes 0.064. Any running animation that involves either party is
     * dropped first, so a new interaction restarts the motion rather than stacking it.
     */
    private static void queueInteractionAnimation(class_1309 actor, class_1309 target, InteractionType type, boolean zombieMode) {
        if (actor == null || target == null) {
            return;
        }
        if (actor.method_37908() != target.method_37908()) {
            return;
        }
        int duration;
        double pull;
        switch (type) {
            case KISS -> {
                duration = KISS_ANIMATION_TICKS;
                pull = KISS_ANIMATION_PULL;
            }
            case HUG -> {
                duration = HUG_ANIMATION_TICKS;
                pull = HUG_ANIMATION_PULL;
            }
            case PAT -> {
                duration = PAT_ANIMATION_TICKS;
                pull = PAT_ANIMATION_PULL;
            }
            case BOOP -> {
                duration = BOOP_ANIMATION_TICKS;
                pull = BOOP_ANIMATION_PULL;
            }
            case CUDDLE -> {
                duration = CUDDLE_ANIMATION_TICKS;
                pull = CUDDLE_ANIMATION_PULL;
            }
            case BITE -> {
                duration = BITE_ANIMATION_TICKS;
                pull = BITE_ANIMATION_PULL;
            }
            default -> {
                return;
            }
        }
        if (duration <= 0) {
            return;
        }
        if (zombieMode) {
            pull *= 0.8;
        }
        InteractionAnimation animation = new InteractionAnimation(actor, target, duration, pull);
        if (!ACTIVE_ANIMATIONS.isEmpty()) {
            ACTIVE_ANIMATIONS.removeIf(existing -> existing.involves(actor) || existing.involves(target));
        }
        ACTIVE_ANIMATIONS.add(animation);
    }

    /**
     * The iterator is used so finished entries can be removed while looping without a
     * concurrent-modification error.
     */
    private static void updateInteractionAnimations() {
        if (ACTIVE_ANIMATIONS.isEmpty()) {
            return;
        }
        Iterator<InteractionAnimation> iterator = ACTIVE_ANIMATIONS.iterator();
        while (iterator.hasNext()) {
            InteractionAnimation animation = iterator.next();
            if (!tickInteractionAnimation(animation)) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns false to drop the animation when either side is null, dead, removed or in another
     * world, or when its age has reached the duration.
     */
    private static boolean tickInteractionAnimation(InteractionAnimation animation) {
        class_1309 actor = animation.actor;
        class_1309 target = animation.target;
        if (actor == null || target == null) {
            return false;
        }
        if (!actor.method_5805() || !target.method_5805()) {
            return false;
        }
        if (actor.method_31481() || target.method_31481()) {
            return false;
        }
        if (actor.method_37908() != target.method_37908()) {
            return false;
        }
        if (animation.age >= animation.durationTicks) {
            return false;
        }
        class_243 actorPos = actor.method_19538();
        class_243 targetPos = target.method_19538();
        class_243 toTarget = targetPos.method_1020(actorPos);
        double distSq = toTarget.method_1027();
        // Within 0.01 blocks the direction cannot be normalized safely, so the tick only ages the
        // animation and applies no push.
        if (distSq < 0.0001) {
            animation.age++;
            return animation.age < animation.durationTicks;
        }
        // Pull the pair together, strongest mid-animation and weaker when already close.
        double dist = Math.sqrt(distSq);
        // Example for a kiss, with 12 ticks and a pull of 0.08, at age 6 and 0.3 blocks apart:
        // progress 0.5 gives ease 1.0, the distance scale is 0.5, and the pull is 0.04. At age 0
        // the ease is 0, so the first tick never pushes.
        double distanceScale = class_3532.method_15350(dist / ANIMATION_DISTANCE_SCALE, 0.0, 1.0);
        double progress = (double) animation.age / animation.durationTicks;
        double ease = Math.sin(progress * Math.PI);
        double pull = animation.pullStrength * ease * distanceScale;
        class_243 dir = toTarget.method_1021(1.0 / dist);
        class_243 delta = dir.method_1021(pull);

        // Equal and opposite horizontal pushes, with no vertical component, draw the two toward
        // each other.
        applyAnimationVelocity(actor, delta.field_1352, 0.0, delta.field_1350);
        applyAnimationVelocity(target, -delta.field_1352, 0.0, -delta.field_1350);

        // Only non-players are turned to face the other's eye position; players keep their own
        // view.
        if (!(actor instanceof class_3222)) {
            actor.method_5702(class_2183.class_2184.field_9851, target.method_33571());
        }
        if (!(target instanceof class_3222)) {
            target.method_5702(class_2183.class_2184.field_9851, actor.method_33571());
        }

        animation.age++;
        return animation.age < animation.durationTicks;
    }

    /**
     * For players, a packet built from the player is also sent through field_13987, so the client
     * receives the added velocity.
     */
    private static void applyAnimationVelocity(class_1309 entity, double x, double y, double z) {
        entity.method_5762(x, y, z);
        if (entity instanceof class_3222 player) {
            player.field_13987.method_14364(new class_2743(player));
        }
    }

    /**
     * Everything is centred on the midpoint between the two entities' positions. The main
     * particles spawn 1.0 above it, the extras 0.7 above and the bonus 0.9 above, with shrinking
     * spreads of 0.4, 0.35 and 0.3. A count of zero, or a null extra particle, skips that burst.
     * The sound plays at the midpoint with volume from the type and pitch 1.0.
     */
    private static void spawnInteractionEffects(class_3218 world, class_1309 actor, class_1309 target,
                                                InteractionType type, boolean zombieMode) {
        class_243 center = actor.method_19538().method_1019(target.method_19538()).method_1021(0.5);
        class_2394 particle = type.getParticle(zombieMode);
        class_2394 extraParticle = type.getExtraParticle(zombieMode);
        class_3414 sound = type.getSound(zombieMode);
        float volume = type.getVolume(zombieMode);
        int particleCount = type.getParticleCount(zombieMode);
        int extraCount = type.getExtraParticleCount(zombieMode);
        if (particleCount > 0) {
            world.method_14199(particle, center.field_1352, center.field_1351 + 1.0, center.field_1350, particleCount, 0.4, 0.4, 0.4, 0.0);
        }
        if (extraParticle != null && extraCount > 0) {
            world.method_14199(extraParticle, center.field_1352, center.field_1351 + 0.7, center.field_1350, extraCount, 0.35, 0.35, 0.35, 0.0);
        }
        class_2394[] bonusPool = zombieMode ? ZOMBIE_BONUS_PARTICLES : BONUS_PARTICLES;
        if (bonusPool.length > 0) {
            class_2394 bonus = bonusPool[world.field_9229.method_43048(bonusPool.length)];
            world.method_14199(bonus, center.field_1352, center.field_1351 + 0.9, center.field_1350, BONUS_PARTICLE_COUNT, 0.3, 0.3, 0.3, 0.0);
        }
        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, sound, class_3419.field_15248, volume, 1.0F);
    }

    /**
     * With broadcast on, every online player sees the line; with it off, only the actor does, and
     * the target is not told.
     */
    private static void sendInteractionMessage(class_3218 world, class_3222 actor, class_1309 target, InteractionType type) {
        ServerConfigState state = ServerConfigState.get(world.method_8503().method_30002());
        String message = buildInteractionMessage(actor, target, type, isZombieMode(actor));
        if (state.isBroadcastInteractions()) {
            world.method_8503().method_3760().method_43514(class_2561.method_43470(message), false);
        } else {
            actor.method_7353(class_2561.method_43470(message), false);
        }
    }

    /**
     * Kisses use a random template from the pool for the mode; other types produce "actor verb
     * target!", e.g. "P1 holds hands with P2!".
     */
    private static String buildInteractionMessage(class_3222 actor, class_1309 target, InteractionType type, boolean zombieMode) {
        String actorName = actor.method_5477().getString();
        String targetName = target.method_5477().getString();
        if (type == InteractionType.KISS) {
            String[] pool = zombieMode ? ZOMBIE_KISS_MESSAGES : KISS_MESSAGES;
            String template = pool[actor.method_6051().method_43048(pool.length)];
            return template.replace("{actor}", actorName).replace("{target}", targetName);
        }
        String verb = type.getVerb(zombieMode);
        return actorName + " " + verb + " " + targetName + "!";
    }

    /**
     * Runs in three passes: collect current sleepers, record pairs for sleepers lying close
     * together, and reward those who were sleeping last tick but are not now. The partner entry is
     * removed even when the waker is offline, so it cannot linger. Each partner is rewarded
     * separately, when it wakes.
     */
    private static void handleSleepRewards(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        Set<UUID> currentSleeping = new HashSet<>();
        for (class_3222 player : players) {
            if (player.method_6113()) {
                currentSleeping.add(player.method_5667());
            }
        }

        for (class_3222 player : players) {
            if (!player.method_6113()) {
                continue;
            }
            class_3222 partner = findSleepingPartner(player, players);
            if (partner != null) {
                SLEPT_WITH_PARTNER.put(player.method_5667(), partner.method_5667());
                SLEPT_WITH_PARTNER.put(partner.method_5667(), player.method_5667());
            }
        }

        // Buffs are applied when a player who slept next to someone wakes up.
        for (UUID uuid : PREV_SLEEPING) {
            if (currentSleeping.contains(uuid)) {
                continue;
            }
            class_3222 player = server.method_3760().method_14602(uuid);
            UUID partnerId = SLEPT_WITH_PARTNER.remove(uuid);
            if (player != null && partnerId != null) {
                applySleepBuffs(player, partnerId);
            }
        }

        PREV_SLEEPING.clear();
        PREV_SLEEPING.addAll(currentSleeping);
    }

    /**
     * Returns the first sleeping player in list order within 2.5 blocks, not the nearest; with two
     * neighbours, which one is recorded depends on list order.
     */
    private static class_3222 findSleepingPartner(class_3222 player, List<class_3222> players) {
        for (class_3222 other : players) {
            if (other == player) {
                continue;
            }
            if (!other.method_6113()) {
                continue;
            }
            if (player.method_5858(other) <= SLEEP_PARTNER_RANGE * SLEEP_PARTNER_RANGE) {
                return other;
            }
        }
        return null;
    }

    /**
     * 10 configured seconds become 200 ticks of both effects, and zero seconds skips them. An
     * offline partner counts as not zombie. A non-zombie waking beside a zombie-mode partner gets
     * the 200-tick effect and message even when the buff time is zero.
     */
    private static void applySleepBuffs(class_3222 player, UUID partnerId) {
        ServerConfigState config = ServerConfigState.get(player.method_51469().method_8503().method_30002());
        int buffTicks = config.getSleepBuffSeconds() * 20;
        class_3222 partner = player.method_5682().method_3760().method_14602(partnerId);
        boolean partnerZombie = partner instanceof KissState partnerState && partnerState.isZombieMode();
        boolean selfZombie = player instanceof KissState selfState && selfState.isZombieMode();

        if (buffTicks > 0) {
            player.method_6092(new class_1293(class_1294.field_5922, buffTicks, 0, false, true, true));
            player.method_6092(new class_1293(class_1294.field_5924, buffTicks, 0, false, true, true));
        }
        if (partnerZombie && !selfZombie) {
            player.method_6092(new class_1293(class_1294.field_5916, ZOMBIE_NAUSEA_TICKS, 0, false, true, true));
            player.method_7353(class_2561.method_43470("yuk, corpses stink"), false);
        }
    }

    /**
     * A request is blocked while the target's existing one is unexpired, inclusive of the expiry
     * tick. An expired request is simply overwritten. A request sent at tick 1000 lasts until tick
     * 1600.
     */
    private static void handleHoldHandsRequest(class_3222 requester, class_3218 world) {
        class_3222 target = findNearbyPlayerTarget(requester, world);
        if (target == null) {
            requester.method_7353(class_2561.method_43470("No player close enough to hold hands (need 2 blocks)."), true);
            return;
        }
        UUID targetId = target.method_5667();
        HandRequest existing = HAND_REQUESTS.get(targetId);
        long now = world.method_8510();
        if (existing != null && existing.expiresAt >= now) {
            requester.method_7353(class_2561.method_43470("They already have a pending request."), true);
            return;
        }
        HAND_REQUESTS.put(targetId, new HandRequest(requester.method_5667(), now + HAND_REQUEST_TICKS));
        target.method_7353(class_2561.method_43470(requester.method_5477().getString() + " wants to hold hands. Hold hands? Y/N"), false);
        requester.method_7353(class_2561.method_43470("Hold hands request sent to " + target.method_5477().getString() + "."), true);
    }

    /**
     * Returns true whenever the reply belongs to a pending request, including expired, declined,
     * offline and too-far cases, which stops the chat handler from treating it as a trigger. The
     * request is removed before the requester is looked up, so every answer clears it.
     */
    private static boolean tryHandleHandResponse(class_3222 responder, String content) {
        String normalized = content.trim().toLowerCase(Locale.ROOT);
        if (!normalized.equals("y") && !normalized.equals("n")) {
            return false;
        }
        HandRequest request = HAND_REQUESTS.get(responder.method_5667());
        if (request == null) {
            return false;
        }
        long now = responder.method_51469().method_8510();
        if (request.expiresAt < now) {
            HAND_REQUESTS.remove(responder.method_5667());
            responder.method_7353(class_2561.method_43470("That request expired."), true);
            return true;
        }
        HAND_REQUESTS.remove(responder.method_5667());
        class_3222 requester = responder.method_5682().method_3760().method_14602(request.requesterId);
        if (requester == null) {
            responder.method_7353(class_2561.method_43470("That player is no longer online."), true);
            return true;
        }
        if (normalized.equals("n")) {
            responder.method_7353(class_2561.method_43470("You declined the request."), true);
            requester.method_7353(class_2561.method_43470(responder.method_5477().getString() + " declined your request."), true);
            return true;
        }
        // Distance is checked again at acceptance against 4.0 squared blocks, because the two may
        // have moved during the 30-second window.
        if (responder.method_5858(requester) > (INTERACTION_RANGE * INTERACTION_RANGE)) {
            responder.method_7353(class_2561.method_43470("They are too far away to hold hands."), true);
            requester.method_7353(class_2561.method_43470("You are too far away to hold hands."), true);
            return true;
        }
        // The requester becomes the follower and the responder the leader. The effects use the
        // requester's zombie mode, and no pull animation is queued for hand holding.
        startHandFollow(requester, responder);
        spawnInteractionEffects(responder.method_51469(), requester, responder, InteractionType.HOLD_HANDS, isZombieMode(requester));
        sendInteractionVisual(requester, responder);
        sendInteractionMessage(responder.method_51469(), requester, responder, InteractionType.HOLD_HANDS);
        return true;
    }

    /**
     * Keeps links one-to-one: a follower's old leader is released, and so is any other follower of
     * the new leader. Example: if A follows B and C now takes B's hand, A is released with a
     * message to both. A partner who is offline is dropped silently.
     */
    private static void startHandFollow(class_3222 follower, class_3222 leader) {
        UUID followerId = follower.method_5667();
        UUID leaderId = leader.method_5667();
        UUID existingLeaderId = HAND_FOLLOW.get(followerId);
        if (existingLeaderId != null && !existingLeaderId.equals(leaderId)) {
            class_3222 existingLeader = follower.method_5682().method_3760().method_14602(existingLeaderId);
            if (existingLeader != null) {
                stopHandFollow(follower, existingLeader, "You let go of each other's hands.");
            } else {
                HAND_FOLLOW.remove(followerId);
            }
        }
        UUID existingFollowerId = null;
        for (Map.Entry<UUID, UUID> entry : HAND_FOLLOW.entrySet()) {
            if (entry.getValue().equals(leaderId)) {
                existingFollowerId = entry.getKey();
                break;
            }
        }
        if (existingFollowerId != null && !existingFollowerId.equals(followerId)) {
            class_3222 existingFollower = follower.method_5682().method_3760().method_14602(existingFollowerId);
            if (existingFollower != null) {
                stopHandFollow(existingFollower, leader, "You let go of each other's hands.");
            } else {
                HAND_FOLLOW.remove(existingFollowerId);
            }
        }
        HAND_FOLLOW.put(followerId, leaderId);
        follower.method_7353(class_2561.method_43470("You are now holding hands with " + leader.method_5477().getString() + "."), false);
        leader.method_7353(class_2561.method_43470(follower.method_5477().getString() + " is holding your hand."), false);
    }

    /**
     * Both sides get the same reason text; the link is removed by the follower's key only.
     */
    private static void stopHandFollow(class_3222 follower, class_3222 leader, String reason) {
        HAND_FOLLOW.remove(follower.method_5667());
        follower.method_7353(class_2561.method_43470(reason), false);
        leader.method_7353(class_2561.method_43470(reason), false);
    }

    /**
     * Iterates over a copy because stopHandFollow and the offline case remove entries during the
     * loop. A link ends silently when either player is offline, and with a message when
     * follower.method_5715() is true or the two are in different worlds. Only the follower is
     * moved: with the leader 3 blocks due east, its velocity becomes (0.5, current vertical, 0),
     * which keeps falling and jumping intact.
     */
    private static void updateHandFollowing(MinecraftServer server) {
        if (HAND_FOLLOW.isEmpty()) {
            return;
        }
        Map<UUID, UUID> snapshot = new HashMap<>(HAND_FOLLOW);
        for (Map.Entry<UUID, UUID> entry : snapshot.entrySet()) {
            class_3222 follower = server.method_3760().method_14602(entry.getKey());
            class_3222 leader = server.method_3760().method_14602(entry.getValue());
            if (follower == null || leader == null) {
                HAND_FOLLOW.remove(entry.getKey());
                continue;
            }
            if (follower.method_5715()) {
                stopHandFollow(follower, leader, "You let go of each other's hands.");
                continue;
            }
            if (!follower.method_37908().equals(leader.method_37908())) {
                stopHandFollow(follower, leader, "You let go of each other's hands.");
                continue;
            }
            class_243 toLeader = leader.method_19538().method_1020(follower.method_19538());
            double distance = toLeader.method_1033();
            if (distance > 1.2) {
                class_243 direction = toLeader.method_1029().method_1021(HAND_FOLLOW_SPEED);
                follower.method_18800(direction.field_1352, follower.method_18798().field_1351, direction.field_1350);
                follower.field_13987.method_14364(new class_2743(follower));
            }
        }
    }

    /**
     * With nobody online both maps are emptied. Otherwise every living zombie within 12 blocks of
     * a zombie-mode player goes to the closest such player by squared distance, so a zombie inside
     * two players' boxes follows the nearer one. Zombies that did not get a leader this tick are
     * pruned from the horde and, while the horde is non-empty, from the cooldown map.
     */
    private static void updateZombieHorde(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) {
            ZOMBIE_HORDE.clear();
            ZOMBIE_HUG_COOLDOWN.clear();
            return;
        }
        // Each zombie joins the horde of the closest zombie-mode player.
        Map<class_1642, HordeAssignment> assignments = new HashMap<>();
        for (class_3222 player : players) {
            if (!isZombieMode(player)) {
                continue;
            }
            class_3218 world = player.method_51469();
            List<class_1642> zombies = world.method_8390(class_1642.class,
                    player.method_5829().method_1014(HORDE_RANGE),
                    candidate -> candidate.method_5805());
            for (class_1642 zombie : zombies) {
                double distSq = player.method_5858(zombie);
                HordeAssignment existing = assignments.get(zombie);
                if (existing == null || distSq < existing.distanceSq) {
                    assignments.put(zombie, new HordeAssignment(player.method_5667(), distSq));
                }
            }
        }

        Set<UUID> activeZombies = new HashSet<>();
        for (Map.Entry<class_1642, HordeAssignment> entry : assignments.entrySet()) {
            class_1642 zombie = entry.getKey();
            class_3222 leader = server.method_3760().method_14602(entry.getValue().leaderId);
            if (leader == null) {
                continue;
            }
            ZOMBIE_HORDE.put(zombie.method_5667(), leader.method_5667());
            activeZombies.add(zombie.method_5667());
            updateHordeZombie(zombie, leader);
        }
        if (!ZOMBIE_HORDE.isEmpty()) {
            ZOMBIE_HORDE.keySet().removeIf(id -> !activeZombies.contains(id));
            ZOMBIE_HUG_COOLDOWN.keySet().removeIf(id -> !activeZombies.contains(id));
        }
    }

    /**
     * Zero walk seconds or zero haste seconds disables the feature and wipes all counters. A
     * pair's counter survives only while the pair is active every tick, so a single tick apart
     * restarts it. With 5 walk seconds (100 ticks) and 10 haste seconds, both players get a
     * 200-tick effect from the 100th tick on, renewed each tick while they keep going.
     */
    private static void updateWalkTogether(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) {
            WALK_PAIR_TICKS.clear();
            return;
        }
        ServerConfigState config = ServerConfigState.get(server.method_30002());
        int requiredTicks = config.getWalkTogetherSeconds() * 20;
        int hasteTicks = config.getWalkHasteSeconds() * 20;
        if (requiredTicks <= 0 || hasteTicks <= 0) {
            WALK_PAIR_TICKS.clear();
            return;
        }
        Set<String> activePairs = new HashSet<>();
        for (class_3222 player : players) {
            class_3222 partner = findNearbyPlayerTarget(player, player.method_51469(), WALK_TOGETHER_RANGE);
            if (partner == null) {
                continue;
            }
            // Count each pair only once per tick.
            if (player.method_5667().compareTo(partner.method_5667()) > 0) {
                continue;
            }
            if (!isMovingFast(player) || !isMovingFast(partner)) {
                continue;
            }
            String key = makePairKey(player.method_5667(), partner.method_5667());
            int ticks = WALK_PAIR_TICKS.getOrDefault(key, 0) + 1;
            WALK_PAIR_TICKS.put(key, ticks);
            activePairs.add(key);
            if (ticks >= requiredTicks) {
                applyWalkHaste(player, hasteTicks);
                applyWalkHaste(partner, hasteTicks);
            }
        }
        WALK_PAIR_TICKS.keySet().removeIf(pairKey -> !activePairs.contains(pairKey));
    }

    /**
     * Uses horizontal velocity only: (0.03, 0.04) gives exactly 0.0025 and passes, so jumping in
     * place does not count.
     */
    private static boolean isMovingFast(class_3222 player) {
        class_243 velocity = player.method_18798();
        double speedSq = velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350;
        return speedSq >= (WALK_MIN_SPEED * WALK_MIN_SPEED);
    }

    private static void applyWalkHaste(class_3222 player, int durationTicks) {
        player.method_6092(new class_1293(class_1294.field_5917, durationTicks, 0, false, true, true));
    }

    /**
     * Puts the lower UUID first so (a, b) and (b, a) map to the same counter.
     */
    private static String makePairKey(UUID first, UUID second) {
        if (first.compareTo(second) <= 0) {
            return first + "|" + second;
        }
        return second + "|" + first;
    }

    /**
     * 150 gives "2 minutes 30 seconds", 120 gives "2 minutes", 60 gives "1 minute", 1 gives "1
     * second" and 0 gives "0 seconds".
     */
    private static String formatDuration(int seconds) {
        int minutes = seconds / 60;
        int remaining = seconds % 60;
        if (minutes > 0 && remaining > 0) {
            return minutes + " minutes " + remaining + " seconds";
        }
        if (minutes > 0) {
            return minutes + (minutes == 1 ? " minute" : " minutes");
        }
        return remaining + (remaining == 1 ? " second" : " seconds");
    }

    /**
     * A horde zombie drops any zombie-mode player as its target. If a living non-zombie player is
     * within reach it chases the nearest one and, inside 2 blocks, shows hug effects at most once
     * per 40 ticks. Otherwise its target is cleared and it paths toward its leader at
     * HORDE_FOLLOW_SPEED.
     */
    private static void updateHordeZombie(class_1642 zombie, class_3222 leader) {
        if (!zombie.method_5805()) {
            return;
        }
        class_3218 world = (class_3218) zombie.method_37908();
        if (zombie.method_5968() instanceof class_3222 targetPlayer && isZombieMode(targetPlayer)) {
            zombie.method_5980(null);
        }
        class_3222 humanTarget = findNearestHumanTarget(world, zombie);
        if (humanTarget != null) {
            zombie.method_5980(humanTarget);
            double distSq = zombie.method_5858(humanTarget);
            if (distSq <= HORDE_HUG_RANGE * HORDE_HUG_RANGE) {
                long now = zombie.method_37908().method_8510();
                long last = ZOMBIE_HUG_COOLDOWN.getOrDefault(zombie.method_5667(), 0L);
                if (now - last >= HORDE_HUG_COOLDOWN_TICKS) {
                    spawnInteractionEffects(world, zombie, humanTarget, InteractionType.HUG, true);
                    sendZombieHugMessage(world, humanTarget);
                    ZOMBIE_HUG_COOLDOWN.put(zombie.method_5667(), now);
                }
            }
            return;
        }

        zombie.method_5980(null);
        zombie.method_5942().method_6335(leader, HORDE_FOLLOW_SPEED);
    }

    /**
     * Only the box grown by 10 limits the search, with no radius check, so a player near a box
     * corner about 17 blocks away can still be chosen; among the candidates the closest wins.
     */
    private static class_3222 findNearestHumanTarget(class_3218 world, class_1642 zombie) {
        List<class_3222> nearby = world.method_8390(class_3222.class,
                zombie.method_5829().method_1014(HORDE_TARGET_RANGE),
                candidate -> candidate.method_5805() && !isZombieMode(candidate));
        class_3222 closest = null;
        double best = Double.MAX_VALUE;
        for (class_3222 player : nearby) {
            double distSq = zombie.method_5858(player);
            if (distSq < best) {
                best = distSq;
                closest = player;
            }
        }
        return closest;
    }

    /**
     * Uses the same broadcast rule as other interactions, but the private copy goes to the hugged
     * player, since a zombie has no chat.
     */
    private static void sendZombieHugMessage(class_3218 world, class_3222 target) {
        ServerConfigState state = ServerConfigState.get(world.method_8503().method_30002());
        String message = "A zombie hugs " + target.method_5477().getString() + "!";
        if (state.isBroadcastInteractions()) {
            world.method_8503().method_3760().method_43514(class_2561.method_43470(message), false);
        } else {
            target.method_7353(class_2561.method_43470(message), false);
        }
    }

    /**
     * Uses the standard 2-block interaction range for hand requests.
     */
    private static class_3222 findNearbyPlayerTarget(class_3222 player, class_3218 world) {
        return findNearbyPlayerTarget(player, world, INTERACTION_RANGE);
    }

    /**
     * Same box-then-radius rule as findInteractionTarget, limited to other living players.
     */
    private static class_3222 findNearbyPlayerTarget(class_3222 player, class_3218 world, double range) {
        List<class_3222> nearby = world.method_8390(class_3222.class,
                player.method_5829().method_1014(range),
                other -> other != player && other.method_5805());

        class_3222 closest = null;
        double best = Double.MAX_VALUE;
        for (class_3222 entity : nearby) {
            double distSq = player.method_5858(entity);
            if (distSq <= range * range && distSq < best) {
                best = distSq;
                closest = entity;
            }
        }
        return closest;
    }

    /**
     * The id depends on both stored genders, and only the kissing player receives the advancement.
     */
    private static void grantRelationshipAdvancement(class_3222 actor, class_3222 target) {
        Gender actorGender = Gender.fromId(((KissState) actor).getGender());
        Gender targetGender = Gender.fromId(((KissState) target).getGender());
        String advancementId = resolveAdvancementId(actorGender, targetGender);
        grantAdvancement(actor, advancementId);
    }

    /**
     * Same-gender male, female, nonbinary and other pairs each get their own id, either
     * male-female order gets a shared id, and every other combination falls through to the last
     * one.
     */
    private static String resolveAdvancementId(Gender actorGender, Gender targetGender) {
        if (actorGender == Gender.MALE && targetGender == Gender.MALE) {
            return "gay";
        }
        if (actorGender == Gender.FEMALE && targetGender == Gender.FEMALE) {
            return "lesbian";
        }
        if ((actorGender == Gender.MALE && targetGender == Gender.FEMALE)
                || (actorGender == Gender.FEMALE && targetGender == Gender.MALE)) {
            return "homosexual";
        }
        if (actorGender == Gender.NONBINARY && targetGender == Gender.NONBINARY) {
            return "nonbinary";
        }
        if (actorGender == Gender.OTHER && targetGender == Gender.OTHER) {
            return "other";
        }
        return "queer";
    }

    /**
     * Does nothing when the server is absent, the advancement is not loaded, or it is already
     * done; otherwise it awards every criterion named by method_731, one by one.
     */
    private static void grantAdvancement(class_3222 player, String id) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        class_2960 identifier = new class_2960(MOD_ID, id);
        class_161 advancement = server.method_3851().method_12896(identifier);
        if (advancement == null) {
            return;
        }
        class_167 progress = player.method_14236().method_12882(advancement);
        if (progress.method_740()) {
            return;
        }
        for (String criterion : progress.method_731()) {
            player.method_14236().method_12878(advancement, criterion);
        }
    }

    private static final class GenderIds {
        /**
         * Feeds command tab-completion only; the typed word itself is still resolved by
         * Gender.fromId.
         */
        private static final String[] ALL = new String[] { "male", "female", "nonbinary", "other" };
    }

    /**
     * One pending request; expiresAt is a world time in ticks, compared against the current world
     * time.
     */
    private static final class HandRequest {
        private final UUID requesterId;
        private final long expiresAt;

        private HandRequest(UUID requesterId, long expiresAt) {
            this.requesterId = requesterId;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * Per-tick candidate link from a zombie to a zombie-mode player, keeping the squared distance
     * so a nearer player can replace it.
     */
    private static final class HordeAssignment {
        private final UUID leaderId;
        private final double distanceSq;

        private HordeAssignment(UUID leaderId, double distanceSq) {
            this.leaderId = leaderId;
            this.distanceSq = distanceSq;
        }
    }

    /**
     * Holds direct entity references for the animation's lifetime; age rises by one per processed
     * tick and ends the animation at durationTicks.
     */
    private static final class InteractionAnimation {
        private final class_1309 actor;
        private final class_1309 target;
        private final int durationTicks;
        private final double pullStrength;
        private int age;

        private InteractionAnimation(class_1309 actor, class_1309 target, int durationTicks, double pullStrength) {
            this.actor = actor;
            this.target = target;
            this.durationTicks = durationTicks;
            this.pullStrength = pullStrength;
            this.age = 0;
        }

        /**
         * Compares by reference, so only the same entity objects count as involved.
         */
        private boolean involves(class_1309 entity) {
            return actor == entity || target == entity;
        }
    }

    /**
     * Constant arguments follow the constructor order, not the field order: triggers, verb, zombie
     * verb, particle, zombie particle, sound, zombie sound, volume, zombie volume, count, zombie
     * count, extra particle, zombie extra particle, extra count, zombie extra count.
     */
    private enum InteractionType {
        KISS(new String[] { "uwu", "*kiss*" },
                "kisses",
                "gently nibbles",
                class_2398.field_11201,
                class_2398.field_11201,
                KISS_SOUND_EVENT,
                KISS_SOUND_EVENT,
                1.6F,
                1.6F,
                8,
                8,
                class_2398.field_11224,
                class_2398.field_22247,
                4,
                4),
        /**
         * Reached only through handleBite, which rejects players not in zombie mode, so its
         * non-zombie values are never used by that path.
         */
        BITE(new String[] { "*bite*" },
                "bites",
                "takes a silly bite of",
                class_2398.field_11209,
                class_2398.field_11209,
                class_3417.field_18058,
                class_3417.field_18058,
                1.0F,
                1.0F,
                6,
                6,
                class_2398.field_11205,
                class_2398.field_11251,
                4,
                4),
        HUG(new String[] { "*hug*" },
                "hugs",
                "wraps a shambling hug around",
                class_2398.field_11201,
                class_2398.field_11201,
                class_3417.field_14741,
                class_3417.field_14741,
                1.2F,
                1.2F,
                6,
                6,
                class_2398.field_11211,
                class_2398.field_22247,
                4,
                4),
        PAT(new String[] { "*pat*" },
                "pats",
                "gives a goofy head-pat to",
                class_2398.field_11211,
                class_2398.field_11211,
                class_3417.field_14589,
                class_3417.field_14589,
                1.0F,
                1.0F,
                6,
                6,
                class_2398.field_11204,
                class_2398.field_11251,
                4,
                4),
        CUDDLE(new String[] { "*cuddle*", "*snuggle*" },
                "cuddles",
                "shambles into a cuddle with",
                class_2398.field_11201,
                class_2398.field_11201,
                class_3417.field_14741,
                class_3417.field_14741,
                1.2F,
                1.2F,
                6,
                6,
                class_2398.field_11207,
                class_2398.field_22247,
                3,
                3),
        BOOP(new String[] { "*boop*" },
                "boops",
                "boops with a cold finger at",
                class_2398.field_11224,
                class_2398.field_11224,
                class_3417.field_14627,
                class_3417.field_14627,
                0.8F,
                0.8F,
                4,
                4,
                class_2398.field_11205,
                class_2398.field_11251,
                4,
                4),
        /**
         * Never animated, and its effects play only once a request is accepted; the triggers
         * accept the form with and without a space.
         */
        HOLD_HANDS(new String[] { "*holdhands*", "*hold hands*" },
                "holds hands with",
                "holds clammy hands with",
                class_2398.field_11201,
                class_2398.field_11201,
                class_3417.field_14741,
                class_3417.field_14741,
                1.0F,
                1.0F,
                5,
                5,
                class_2398.field_11211,
                class_2398.field_11251,
                3,
                3);

        private final String[] triggers;
        private final String verb;
        private final String zombieVerb;
        private final class_2394 particle;
        private final class_2394 zombieParticle;
        private final class_2394 extraParticle;
        private final class_2394 zombieExtraParticle;
        private final class_3414 sound;
        private final class_3414 zombieSound;
        private final float volume;
        private final float zombieVolume;
        private final int particleCount;
        private final int zombieParticleCount;
        private final int extraParticleCount;
        private final int zombieExtraParticleCount;

        InteractionType(String[] triggers,
                        String verb,
                        String zombieVerb,
                        class_2394 particle,
                        class_2394 zombieParticle,
                        class_3414 sound,
                        class_3414 zombieSound,
                        float volume,
                        float zombieVolume,
                        int particleCount,
                        int zombieParticleCount,
                        class_2394 extraParticle,
                        class_2394 zombieExtraParticle,
                        int extraParticleCount,
                        int zombieExtraParticleCount) {
            this.triggers = triggers;
            this.verb = verb;
            this.zombieVerb = zombieVerb;
            this.particle = particle;
            this.zombieParticle = zombieParticle;
            this.extraParticle = extraParticle;
            this.zombieExtraParticle = zombieExtraParticle;
            this.sound = sound;
            this.zombieSound = zombieSound;
            this.volume = volume;
            this.zombieVolume = zombieVolume;
            this.particleCount = particleCount;
            this.zombieParticleCount = zombieParticleCount;
            this.extraParticleCount = extraParticleCount;
            this.zombieExtraParticleCount = zombieExtraParticleCount;
        }

        /**
         * The input is lowercased, so triggers must be written in lowercase to match. The first
         * type in declaration order whose trigger equals the whole message wins, and anything else
         * returns null.
         */
        private static InteractionType fromMessage(String message) {
            String normalized = message.trim().toLowerCase(Locale.ROOT);
            for (InteractionType type : values()) {
                for (String trigger : type.triggers) {
                    if (normalized.equals(trigger)) {
                        return type;
                    }
                }
            }
            return null;
        }

        /**
         * Each getter returns the zombie-mode field when the flag is set, so every value has a
         * separate variant for each mode.
         */
        private String getVerb(boolean zombieMode) {
            return zombieMode ? zombieVerb : verb;
        }

        private class_2394 getParticle(boolean zombieMode) {
            return zombieMode ? zombieParticle : particle;
        }

        private class_2394 getExtraParticle(boolean zombieMode) {
            return zombieMode ? zombieExtraParticle : extraParticle;
        }

        private class_3414 getSound(boolean zombieMode) {
            return zombieMode ? zombieSound : sound;
        }

        private float getVolume(boolean zombieMode) {
            return zombieMode ? zombieVolume : volume;
        }

        private int getParticleCount(boolean zombieMode) {
            return zombieMode ? zombieParticleCount : particleCount;
        }

        private int getExtraParticleCount(boolean zombieMode) {
            return zombieMode ? zombieExtraParticleCount : extraParticleCount;
        }
    }
}
