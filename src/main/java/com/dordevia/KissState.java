/*
 * Per-player contract for kiss progress, the peaceful unlock, the tick of the last forced kiss, a
 * gender id string and zombie mode.
 */
package com.dordevia;

public interface KissState {
    int getKissCount();

    void setKissCount(int kissCount);

    void addKiss();

    boolean isPeacefulUnlocked();

    void setPeacefulUnlocked(boolean peacefulUnlocked);

    long getLastForcedKissTick();

    void setLastForcedKissTick(long tick);

    String getGender();

    void setGender(String gender);

    boolean isZombieMode();

    void setZombieMode(boolean zombieMode);
}
