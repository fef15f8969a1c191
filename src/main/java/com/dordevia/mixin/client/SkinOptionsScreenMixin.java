/*
 * Adds two buttons to the class_440 options screen after its init runs. One button opens
 * BwfSettingsScreen. The other cycles the client's Gender through ClientGenderState and relabels
 * itself; when the server accepts SET_GENDER_PACKET, it also sends the new gender's id. Without
 * that channel, the choice changes only client state.
 */
package com.dordevia.mixin.client;

import com.dordevia.BetterWithFriendsMod;
import com.dordevia.ClientGenderState;
import com.dordevia.Gender;
import com.dordevia.client.BwfSettingsScreen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_440;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_440.class)
public abstract class SkinOptionsScreenMixin extends class_437 {
    @Unique
    private class_4185 bwf$genderButton;

    @Unique
    private class_4185 bwf$settingsButton;

    /**
     * This constructor exists only so the class compiles against class_437; Mixin does not merge
     * it into the target.
     */
    protected SkinOptionsScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void bwf$initButtons(CallbackInfo ci) {
        int width = 150;
        int x = (this.field_22789 - width) / 2;
        // Both buttons are 20 high and centred. On a screen 400 wide and 240 high, x is 125, the
        // settings button sits at 164 and the gender button at 188, leaving a 4-pixel gap between
        // them.
        int settingsY = this.field_22790 - 76;
        int genderY = this.field_22790 - 52;

        bwf$settingsButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("BWF Settings"), button -> {
            class_310.method_1551().method_1507(new BwfSettingsScreen(this));
        }).method_46434(x, settingsY, width, 20).method_46431());

        bwf$genderButton = this.method_37063(class_4185.method_46430(bwf$getGenderText(), button -> {
            Gender next = ClientGenderState.get().next();
            ClientGenderState.set(next);
            button.method_25355(bwf$getGenderText());
            // The local state and the label change before this check, so the button still cycles
            // when the channel is unavailable.
            if (ClientPlayNetworking.canSend(BetterWithFriendsMod.SET_GENDER_PACKET)) {
                bwf$sendGender(next);
            }
        }).method_46434(x, genderY, width, 20).method_46431());
    }

    @Unique
    private class_2561 bwf$getGenderText() {
        Gender gender = ClientGenderState.get();
        return class_2561.method_43470("Gender: " + gender.getLabel());
    }

    @Unique
    private void bwf$sendGender(Gender gender) {
        ClientPlayNetworking.send(BetterWithFriendsMod.SET_GENDER_PACKET, PacketByteBufs.create().method_10814(gender.getId()));
    }

}
