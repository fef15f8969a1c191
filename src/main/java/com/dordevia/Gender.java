/*
 * Lists the selectable genders, each with a stable lowercase id used for lookup, a display label,
 * and a formatting colour.
 */
package com.dordevia;

import java.util.Locale;

import net.minecraft.class_124;

public enum Gender {
    MALE("male", "Male"),
    FEMALE("female", "Female"),
    NONBINARY("nonbinary", "Non-binary"),
    OTHER("other", "Other");

    private final String id;
    private final String label;

    Gender(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Never returns null: null or unmatched input such as "robot" yields OTHER after trimming and
     * lowercasing.
     */
    public static Gender fromId(String id) {
        if (id == null) {
            return OTHER;
        }

        String normalized = id.trim().toLowerCase(Locale.ROOT);
        for (Gender gender : values()) {
            if (gender.id.equals(normalized)) {
                return gender;
            }
        }

        return OTHER;
    }

    /**
     * Cycles in declaration order and wraps around: OTHER has ordinal 3, and (3 + 1) % 4 = 0 gives
     * MALE.
     */
    public Gender next() {
        Gender[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }

    public class_124 getColor() {
        // A switch expression over the enum must be exhaustive, so any new constant needs a case
        // here.
        return switch (this) {
            case MALE -> class_124.field_1078;
            case FEMALE -> class_124.field_1076;
            case NONBINARY -> class_124.field_1054;
            case OTHER -> class_124.field_1060;
        };
    }
}
