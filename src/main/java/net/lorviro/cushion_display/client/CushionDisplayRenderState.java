package net.lorviro.cushion_display.client;

import net.minecraft.client.renderer.entity.state.CushionRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

/** Cushion render state with the per-entity item model baked (or empty). */
public class CushionDisplayRenderState extends CushionRenderState {
    /**
     * Reused across frames; cleared by resolving ItemStack.EMPTY rather than by replacing the
     * instance.
     */
    public final ItemStackRenderState displayedItem = new ItemStackRenderState();

    /** Height of the cushion's visual surface, taken from the entity's bounding box height. */
    public float surfaceHeight;
}
