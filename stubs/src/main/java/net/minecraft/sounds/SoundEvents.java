// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String ITEM_FRAME_ADD_ITEM = "entity.item_frame.add_item";
    public static final String ITEM_FRAME_REMOVE_ITEM = "entity.item_frame.remove_item";
}
