// Stand-in for Minecraft's Player: hands, inventory, game mode, and the use of an entity with both loaders' hooks.
package net.minecraft.world.entity.player;

import java.util.*;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends Entity {
    public boolean sneaking, creative, spectator, mayBuild = true;

    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(EntityTypes.PLAYER, level, 0, 0, 0); }
    public boolean isSecondaryUseActive() { return sneaking; }
    public boolean isSpectator() { return spectator; }
    public boolean hasInfiniteMaterials() { return creative; }
    public boolean mayBuild() { return mayBuild; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public Inventory getInventory() { return inventory; }

    // The game's use of an entity: Fabric's callback, then NeoForge's event, then the vanilla use.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult result = UseEntityCallback.EVENT.invoker().interact(this, level(), hand, entity, null);
        if (result != InteractionResult.PASS) {
            return result;
        }
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        // Stops at the entity's own use, where the game also turns spectators away and, if that
        // passes, tries the held item's use on a living entity.
        return event.isCanceled() ? event.getCancellationResult() : entity.interact(this, hand);
    }
}
