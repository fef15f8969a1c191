/*
 * Hooks the damage and onDeath methods of class_1309 to change what happens to players. The HEAD
 * hook on damage cancels the hit and returns false in two cases: a horde zombie attacks, or a
 * class_1588 attacks a player who has KIND_EFFECT or whose KissState has peaceful unlocked. The
 * TAIL hook on onDeath makes a zombie-mode class_3222 drop one extra stack. Both hooks read the
 * KissState that PlayerEntityMixin adds to class_1657.
 */
package com.dordevia.mixin;

import com.dordevia.BetterWithFriendsMod;
import com.dordevia.KissState;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void bwf$preventHostileDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The cast to Object lets the mixin test the runtime type, so every entity that is not a
        // player takes damage unchanged.
        if (!((Object) this instanceof class_1657 player)) {
            return;
        }

        class_1297 attacker = source.method_5529();
        // A null attacker fails every instanceof check, so damage with no attacking entity goes on
        // as normal.
        if (attacker instanceof class_1642 && BetterWithFriendsMod.isHordeZombie(attacker)) {
            cir.setReturnValue(false);
            return;
        }

        boolean hasKind = player.method_6059(BetterWithFriendsMod.KIND_EFFECT);
        if (player instanceof KissState state && (state.isPeacefulUnlocked() || hasKind)) {
            if (attacker instanceof class_1588) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "onDeath", at = @At("TAIL"))
    private void bwf$dropZombieFlesh(class_1282 source, CallbackInfo ci) {
        if ((Object) this instanceof class_3222 player) {
            if (player.method_37908().method_8608()) {
                return;
            }
            if (player instanceof KissState state && state.isZombieMode()) {
                player.method_5775(new class_1799(class_1802.field_8511));
            }
        }
    }
}
