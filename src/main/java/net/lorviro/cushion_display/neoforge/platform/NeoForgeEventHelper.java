package net.lorviro.cushion_display.neoforge.platform;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.lorviro.cushion_display.platform.services.IEventHelper;

/**
 * Adapts the common listeners to NeoForge's game event bus.
 */
public class NeoForgeEventHelper implements IEventHelper {

    @Override
    public void registerEntityInteractListener(EntityInteractListener listener) {
        // Each call adds another bus listener, so registering the same listener twice runs it
        // twice.
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.EntityInteract event) -> {
            // The event's entity is the interacting player; the target is the cushion.
            InteractionResult result = listener.onInteract(event.getEntity(), event.getLevel(), event.getHand(), event.getTarget());
            // Cancelling with the result stops the vanilla use and hands the result back to the
            // game, as returning it from Fabric's callback does.
            if (result != InteractionResult.PASS) {
                event.setCancellationResult(result);
                event.setCanceled(true);
            }
        });
    }

    @Override
    public void registerEntityJoinListener(EntityJoinListener listener) {
        // NeoForge fires the join on both sides, while the listener is only for server levels.
        NeoForge.EVENT_BUS.addListener((EntityJoinLevelEvent event) -> {
            if (event.getLevel() instanceof ServerLevel level) {
                listener.onJoin(event.getEntity(), level);
            }
        });
    }
}
