/*
 * Stores the item shown on a cushion as a Fabric data attachment under the mod's displayed_item
 * id. The attachment is saved with the entity through ItemStack.CODEC and synced to every client
 * that tracks the cushion, so reads work on both sides. A missing attachment reads as
 * ItemStack.EMPTY, and writing an empty stack removes the attachment instead of storing it.
 */
package net.lorviro.cushion_display.fabric.platform;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.item.ItemStack;
import net.lorviro.cushion_display.CushionDisplay;
import net.lorviro.cushion_display.platform.services.IEntityDataHelper;

public class FabricEntityDataHelper implements IEntityDataHelper {

    /**
     * The type is created during class initialization, so loading this helper is what registers
     * it; OPTIONAL_STREAM_CODEC lets empty stacks be encoded on the network.
     */
    private static final AttachmentType<ItemStack> DISPLAYED_ITEM = AttachmentRegistry.create(
            CushionDisplay.id("displayed_item"),
            builder -> builder
                    .persistent(ItemStack.CODEC)
                    .syncWith(ItemStack.OPTIONAL_STREAM_CODEC, AttachmentSyncPredicate.all())
    );

    @Override
    public void registerAttachments() {
        // Static init above already registered the type
    }

    @Override
    public ItemStack getDisplayedItem(Cushion cushion) {
        ItemStack stack = cushion.getAttached(DISPLAYED_ITEM);
        // No attachment means nothing is displayed, so callers never receive null.
        return stack != null ? stack : ItemStack.EMPTY;
    }

    @Override
    public void setDisplayedItem(Cushion cushion, ItemStack stack) {
        // Empty stacks are never stored, so cushions without an item carry no saved attachment
        // data.
        if (stack.isEmpty()) {
            if (cushion.hasAttached(DISPLAYED_ITEM)) {
                cushion.removeAttached(DISPLAYED_ITEM);
            }
        } else {
            cushion.setAttached(DISPLAYED_ITEM, stack);
        }
    }
}
