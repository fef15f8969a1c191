/*
 * Defines the four emotes, each pairing a lookup id, a display label, a speech line and an Action
 * tag.
 */
package com.dordevia;

import java.util.Locale;

public enum EmoteType {
    KISS("kiss", "Kiss", "mwah!", Action.KISS),
    PAT("pat", "Pat", "there, there.", Action.PAT),
    HUG("hug", "Hug", "come here!", Action.HUG),
    BOOP("boop", "Boop", "boop!", Action.BOOP);

    private final String id;
    private final String label;
    private final String speech;
    private final Action action;

    EmoteType(String id, String label, String speech, Action action) {
        this.id = id;
        this.label = label;
        this.speech = speech;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getSpeech() {
        return speech;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Matching ignores case and surrounding whitespace, so " Hug " becomes "hug" and returns HUG.
     * Null or an unknown id returns null, so callers must check, unlike Gender.fromId, which falls
     * back to OTHER.
     */
    public static EmoteType fromId(String id) {
        if (id == null) {
            return null;
        }

        String normalized = id.trim().toLowerCase(Locale.ROOT);
        for (EmoteType value : values()) {
            if (value.id.equals(normalized)) {
                return value;
            }
        }

        return null;
    }

    /**
     * There is currently one Action per emote, matched by name.
     */
    public enum Action {
        KISS,
        PAT,
        HUG,
        BOOP
    }
}
