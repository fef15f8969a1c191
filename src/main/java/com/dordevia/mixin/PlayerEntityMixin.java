/*
 * Adds per-player state to class_1657 by implementing KissState with five @Unique fields: a kiss
 * count, a peaceful-unlocked flag, a last forced-kiss tick, a gender id and a zombie-mode flag.
 * Other code reads and changes these fields through the interface, as LivingEntityMixin does. The
 * fields live only in memory until the entity is saved. At that point the writeCustomDataToNbt
 * hook stores each one under a Bwf key, and the readCustomDataFromNbt hook restores them, so the
 * state survives saving and reloading.
 */
package com.dordevia.mixin;

import com.dordevia.KissState;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements KissState {
    @Unique
    private int bwf$kissCount = 0;
    @Unique
    private boolean bwf$peacefulUnlocked = false;
    @Unique
    private long bwf$lastForcedKissTick = 0L;
    /**
     * This is both the default gender id and the fallback that setGender uses for null.
     */
    @Unique
    private String bwf$gender = "other";

    @Unique
    private boolean bwf$zombieMode = false;

    @Override
    public int getKissCount() {
        return bwf$kissCount;
    }

    @Override
    public void setKissCount(int count) {
        // Negatives are clamped to zero, so setKissCount(-3) stores 0 and setKissCount(5) stores
        // 5; addKiss and NBT loading assign the field without this clamp.
        bwf$kissCount = Math.max(0, count);
    }

    @Override
    public void addKiss() {
        bwf$kissCount++;
    }

    @Override
    public boolean isPeacefulUnlocked() {
        return bwf$peacefulUnlocked;
    }

    @Override
    public void setPeacefulUnlocked(boolean value) {
        bwf$peacefulUnlocked = value;
    }

    @Override
    public long getLastForcedKissTick() {
        return bwf$lastForcedKissTick;
    }

    @Override
    public void setLastForcedKissTick(long tick) {
        bwf$lastForcedKissTick = tick;
    }

    @Override
    public String getGender() {
        return bwf$gender;
    }

    @Override
    public void setGender(String genderId) {
        // A null id becomes "other"; any other string is stored as given, without being checked
        // against the known genders.
        bwf$gender = genderId == null ? "other" : genderId;
    }

    @Override
    public boolean isZombieMode() {
        return bwf$zombieMode;
    }

    @Override
    public void setZombieMode(boolean value) {
        bwf$zombieMode = value;
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("HEAD"))
    private void bwf$writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci) {
        // Runs at HEAD, before the vanilla data is written, and writes all five Bwf keys every
        // time, so a saved player always carries the new key names.
        nbt.method_10569("BwfKissesCount", bwf$kissCount);
        nbt.method_10556("BwfPeacefulUnlocked", bwf$peacefulUnlocked);
        nbt.method_10544("BwfLastForcedKissTick", bwf$lastForcedKissTick);
        nbt.method_10582("BwfGender", bwf$gender);
        nbt.method_10556("BwfZombieMode", bwf$zombieMode);
    }

    // Each value falls back to its older "Femboy" key when the "Bwf" key is absent.
    @Inject(method = "readCustomDataFromNbt", at = @At("HEAD"))
    private void bwf$readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci) {
        // For each value, the Bwf key wins when both keys exist; when neither exists, the field
        // keeps the value it already held, which is the default for a fresh entity.
        if (nbt.method_10545("BwfKissesCount")) {
            bwf$kissCount = nbt.method_10550("BwfKissesCount");
        } else if (nbt.method_10545("FemboyKissesCount")) {
            bwf$kissCount = nbt.method_10550("FemboyKissesCount");
        }

        if (nbt.method_10545("BwfPeacefulUnlocked")) {
            bwf$peacefulUnlocked = nbt.method_10577("BwfPeacefulUnlocked");
        } else if (nbt.method_10545("FemboyPeacefulUnlocked")) {
            bwf$peacefulUnlocked = nbt.method_10577("FemboyPeacefulUnlocked");
        }

        if (nbt.method_10545("BwfLastForcedKissTick")) {
            bwf$lastForcedKissTick = nbt.method_10537("BwfLastForcedKissTick");
        } else if (nbt.method_10545("FemboyLastForcedKissTick")) {
            bwf$lastForcedKissTick = nbt.method_10537("FemboyLastForcedKissTick");
        }

        if (nbt.method_10545("BwfGender")) {
            bwf$gender = nbt.method_10558("BwfGender");
        } else if (nbt.method_10545("FemboyGender")) {
            bwf$gender = nbt.method_10558("FemboyGender");
        }

        if (nbt.method_10545("BwfZombieMode")) {
            bwf$zombieMode = nbt.method_10577("BwfZombieMode");
        } else if (nbt.method_10545("FemboyZombieMode")) {
            bwf$zombieMode = nbt.method_10577("FemboyZombieMode");
        }
    }
}
