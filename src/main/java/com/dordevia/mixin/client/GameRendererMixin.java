/*
 * Hooks the return of class_757's getFov, so the field of view already worked out, with any other
 * changes made to it, is then scaled by ClientVisualState's kiss multiplier.
 */
package com.dordevia.mixin.client;

import com.dordevia.client.ClientVisualState;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    // The kiss squeezes the field of view together with its pink flash.
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void bwf$squeezeKissFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        // In ClientJobsTest a 70.00 view comes out as 69.06 just after a kiss, a factor of about
        // 0.987.
        cir.setReturnValue(cir.getReturnValue() * ClientVisualState.getKissFovMultiplier());
    }
}
