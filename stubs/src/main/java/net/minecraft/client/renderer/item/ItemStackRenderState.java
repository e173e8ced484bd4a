// Stand-in for Minecraft's ItemStackRenderState: the resolved item and its model box, if any.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public class ItemStackRenderState {
    ItemStack item = ItemStack.EMPTY;
    @Nullable AABB model;

    public boolean isEmpty() { return model == null; }
    public AABB getModelBoundingBox() { return model; }

    /**
     * Ignores light, overlay and outline colour, unlike the game, which draws each layer with
     * them.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        collector.submitItem(item, poseStack.last(), model);
    }
}
