// Stand-in for Minecraft's Inventory: stacks that merge with their like.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Unlike the game, never runs out of room, so nothing is ever dropped.
     */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        for (ItemStack slot : items) {
            if (slot.getItem().equals(stack.getItem())) {
                int moved = Math.min(stack.getCount(), 64 - slot.getCount());
                slot.grow(moved);
                stack.grow(-moved);
            }
        }
        if (!stack.isEmpty()) {
            items.add(stack);
        }
    }
}
