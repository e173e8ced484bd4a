/*
 * Loader-neutral access to the item displayed on a cushion; the Fabric version returns EMPTY when
 * no item is set.
 */
package net.lorviro.cushion_display.platform.services;

import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.item.ItemStack;

public interface IEntityDataHelper {

    void registerAttachments();

    ItemStack getDisplayedItem(Cushion cushion);

    void setDisplayedItem(Cushion cushion, ItemStack stack);
}
