/*
 * Hooks the cushion's item-dropping method so that the displayed item is handled whenever a
 * cushion drops its items.
 */
package net.lorviro.cushion_display.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.Cushion;
import net.lorviro.cushion_display.display.CushionDisplays;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Cushion.class)
public abstract class CushionMixin {

    @Inject(
            method = "dropItem",
            at = @At("HEAD")
    )
    private void cushion_display$dropDisplayedItem(ServerLevel level, @Nullable Entity causedBy, CallbackInfo ci) {
        CushionDisplays.onCushionBroken((Cushion) (Object) this, level, causedBy);
    }
}
