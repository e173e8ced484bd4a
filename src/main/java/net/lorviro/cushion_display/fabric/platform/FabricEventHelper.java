/*
 * Adapts the loader-neutral listener interfaces to Fabric events. Entity interactions go through
 * UseEntityCallback. When the listener reports success for a server player, this helper also fires
 * the vanilla interacted-with-entity advancement trigger and swings the arm itself.
 */
package net.lorviro.cushion_display.fabric.platform;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.lorviro.cushion_display.platform.services.IEventHelper;

public class FabricEventHelper implements IEventHelper {

    @Override
    public void registerEntityInteractListener(EntityInteractListener listener) {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Copied before the listener runs, because the listener may consume or change the held
            // stack, and the trigger and swing animation need the item as it was.
            ItemStack usedItem = player.getItemInHand(hand).copy();
            InteractionResult result = listener.onInteract(player, level, hand, entity);

            if (player instanceof ServerPlayer serverPlayer
                    && result instanceof InteractionResult.Success success) {
                // The trigger gets the used item only when the success counts as an item
                // interaction; otherwise it gets an empty stack.
                ItemStack awardedForStack = success.wasItemInteraction() ? usedItem : ItemStack.EMPTY;
                CriteriaTriggers.PLAYER_INTERACTED_WITH_ENTITY.trigger(serverPlayer, awardedForStack, entity);
                if (success.shouldSwing()) {
                    // The swing happens only when the result asks for one, and the flag separates
                    // client-predicted swings from all other sources.
                    serverPlayer.swingAndResetAttackStrength(hand, usedItem.getInteractAnimation(), success.swingSource() != InteractionResult.SwingSource.PREDICTED);
                }
            }
            return result;
        });
    }

    @Override
    public void registerEntityJoinListener(EntityJoinListener listener) {
        // The listener fires for each entity loaded into a server level, which includes entities
        // read back from saved chunks as well as new spawns.
        ServerEntityEvents.ENTITY_LOAD.register(listener::onJoin);
    }
}
