/*
 * Holds the locally synced gender; set maps null to OTHER, so get never returns null.
 */
package com.dordevia;

public final class ClientGenderState {
    private static Gender currentGender = Gender.OTHER;

    private ClientGenderState() {
    }

    public static Gender get() {
        return currentGender;
    }

    public static void set(Gender gender) {
        currentGender = gender == null ? Gender.OTHER : gender;
    }
}
