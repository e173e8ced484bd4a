/*
 * Keeps one ItemStack per Cushion in a NeoForge data attachment that is saved with the entity and
 * synced to clients. registerAttachments must run first so the deferred register is hooked to the
 * mod bus before DISPLAYED_ITEM is resolved. The getter and setter treat an absent attachment and
 * an empty stack as the same state.
 */
package net.lorviro.cushion_display.neoforge.platform;

import java.util.function.Supplier;

import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lorviro.cushion_display.CushionDisplay;
import net.lorviro.cushion_display.platform.services.IEntityDataHelper;

public class NeoForgeEntityDataHelper implements IEntityDataHelper {

    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, CushionDisplay.MOD_ID);

    /**
     * The default is an empty stack. It is written to disk only when non-empty, and it is synced
     * with the optional stream codec, which can carry an empty stack.
     */
    private static final Supplier<AttachmentType<ItemStack>> DISPLAYED_ITEM =
            ATTACHMENT_TYPES.register("displayed_item", () -> AttachmentType.builder(() -> ItemStack.EMPTY)
                    .serialize(ItemStack.MAP_CODEC, stack -> !stack.isEmpty())
                    .sync(ItemStack.OPTIONAL_STREAM_CODEC)
                    .build()
            );

    @Override
    public void registerAttachments() {
        ATTACHMENT_TYPES.register(NeoForgePlatformHelper.modEventBus());
    }

    @Override
    public ItemStack getDisplayedItem(Cushion cushion) {
        // getExistingDataOrNull reads without creating the attachment, so asking a plain cushion
        // leaves it untouched and yields EMPTY.
        ItemStack item = cushion.getExistingDataOrNull(DISPLAYED_ITEM);
        return item != null ? item : ItemStack.EMPTY;
    }

    @Override
    public void setDisplayedItem(Cushion cushion, ItemStack item) {
        // An empty stack removes the attachment instead of storing it, so cleared cushions carry
        // no data. The hasData guard skips removal when nothing is attached.
        if (item.isEmpty()) {
            if (cushion.hasData(DISPLAYED_ITEM)) {
                cushion.removeData(DISPLAYED_ITEM);
            }
        } else {
            cushion.setData(DISPLAYED_ITEM, item);
        }
    }
}
