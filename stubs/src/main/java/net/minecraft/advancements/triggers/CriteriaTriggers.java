// Stand-in for Minecraft's CriteriaTriggers: a trigger is sent to the player it fires for.
package net.minecraft.advancements.triggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public final class CriteriaTriggers {
    public static final Trigger PLAYER_INTERACTED_WITH_ENTITY = new Trigger("player_interacted_with_entity");

    public record Trigger(String name) {
        public void trigger(ServerPlayer player, ItemStack item, Entity entity) {
            player.sent.add("advancement " + name + " with " + item + " on " + entity.getType().name());
        }
    }
}
