// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    // Nothing is saved or synced in the stand-in, so the codecs are only names.
    public static final Object CODEC = "item_stack", MAP_CODEC = "item_stack", OPTIONAL_STREAM_CODEC = "optional_item_stack";
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Returns null for EMPTY, and the item of any other empty stack, where the game returns air
     * for every empty stack.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void grow(int amount) { count += amount; }

    public void consume(int amount, Player player) {
        if (!player.hasInfiniteMaterials()) {
            count -= amount;
        }
    }

    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public String getInteractAnimation() { return isEmpty() ? "none" : "swing"; }
    public String toString() { return isEmpty() ? "nothing" : count + " " + item.name(); }
}
