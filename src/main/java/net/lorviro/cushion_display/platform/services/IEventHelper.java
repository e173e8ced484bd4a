/*
 * Loader-neutral event hooks: common code supplies these functional listeners, and each platform
 * connects them to its own events.
 */
package net.lorviro.cushion_display.platform.services;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface IEventHelper {

    @FunctionalInterface
    interface EntityInteractListener {
        /**
         * The result goes back to the platform event unchanged; on Fabric, a success also fires
         * the advancement trigger and the swing.
         */
        InteractionResult onInteract(Player player, Level level, InteractionHand hand, Entity entity);
    }

    @FunctionalInterface
    interface EntityJoinListener {
        /**
         * Fabric calls this from its server entity load event, so the level is always a
         * ServerLevel.
         */
        void onJoin(Entity entity, ServerLevel level);
    }

    void registerEntityInteractListener(EntityInteractListener listener);

    void registerEntityJoinListener(EntityJoinListener listener);
}
