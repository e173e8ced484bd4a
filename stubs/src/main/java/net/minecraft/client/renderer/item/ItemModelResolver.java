// Stand-in for Minecraft's ItemModelResolver: a flat sprite is one pixel deep, a block item a full cube.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;

public class ItemModelResolver {
    private static final AABB SPRITE = new AABB(0, 0, 7.5 / 16, 1, 1, 8.5 / 16);
    private static final AABB CUBE = new AABB(0, 0, 0, 1, 1, 1);

    /**
     * Context and entity are ignored here; Minecraft uses both.
     */
    public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Entity entity) {
        state.item = stack;
        state.model = stack.isEmpty() ? null : stack.getItem().block() ? CUBE : SPRITE;
    }
}
