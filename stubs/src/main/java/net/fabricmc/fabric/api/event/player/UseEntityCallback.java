// Stand-in for Fabric API's UseEntityCallback: the first non-PASS result wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>(listeners -> (player, level, hand, entity, hit) -> {
        for (UseEntityCallback listener : listeners) {
            InteractionResult result = listener.interact(player, level, hand, entity, hit);
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        return InteractionResult.PASS;
    });
    /**
     * Fabric API types hit as an EntityHitResult; this stub takes any Object.
     */
    InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, @Nullable Object hit);
}
