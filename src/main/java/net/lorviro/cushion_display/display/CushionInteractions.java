package net.lorviro.cushion_display.display;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.lorviro.cushion_display.platform.ClientServices;

/**
 * Logic for placing / swapping / taking items on a cushion entity.
 *
 * <p><strong>Places, takes and swaps act on the topmost cushion in the vertical stack</strong>
 * so that players can stack multiple cushions and still adjust the visible
 * item without first toppling the stack.
 */
public final class CushionInteractions {
    private CushionInteractions() {}

    /**
     * Handles an interaction against a clicked entity.
     *
     * @return {@link InteractionResult#SUCCESS} when the event was
     *         handled or {@link InteractionResult#PASS} when we don't care.
     */
    public static InteractionResult onInteract(Player player, Level level, InteractionHand hand, Entity target) {
        if (!(target instanceof Cushion clicked)) {
            return InteractionResult.PASS;
        }
        // Only the main hand acts, so one click is not handled once for each hand.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        // Only secondary use, which is sneaking by default, reaches this handler, so plain clicks
        // keep their vanilla cushion behaviour.
        if (!player.isSecondaryUseActive() || player.isSpectator()) {
            return InteractionResult.PASS;
        }
        // Against a server without the mod, the client passes so it does not predict a change the
        // server will never make.
        if (level.isClientSide() && !ClientServices.CLIENT.isConnectedToModdedServer()) {
            return InteractionResult.PASS;
        }

        // Operate on the top of the stack, where the displayed item is visible.
        Cushion cushion = CushionStacks.findTopOfStack(clicked);

        ItemStack held = player.getItemInHand(hand);
        ItemStack displayed = CushionDisplays.getDisplayedItem(cushion);

        if (held.isEmpty() && displayed.isEmpty()) {
            return InteractionResult.PASS;
        }
        // The build and interact checks use the top cushion's position, because that is the one
        // being changed.
        if (!player.mayBuild() || !level.mayInteract(player, cushion.getPos())) {
            return InteractionResult.PASS;
        }

        // Only the server changes state, while both sides return SUCCESS so the client shows the
        // hand swing.
        if (level instanceof ServerLevel) {
            if (held.isEmpty()) {
                takeItem(player, hand, cushion);
            } else if (displayed.isEmpty()) {
                placeItem(player, held, cushion);
            } else {
                swapItems(player, hand, held, cushion);
            }
        }
        // SUCCESS consumes the interaction, so the vanilla cushion use does not also run.
        return InteractionResult.SUCCESS;
    }

    /** Places one item from the player's hand onto the cushion. */
    private static void placeItem(Player player, ItemStack held, Cushion cushion) {
        // Only a one-item copy is displayed; for example, with 16 held, one goes on the cushion
        // and 15 stay in hand.
        CushionDisplays.setDisplayedItem(cushion, held.copyWithCount(1));
        held.consume(1, player);
        cushion.playSound(SoundEvents.ITEM_FRAME_ADD_ITEM, 1.0f, 1.0f);
        cushion.gameEvent(GameEvent.BLOCK_CHANGE, player);
    }

    /** Removes the displayed item and returns it to the player's hand or inventory. */
    private static void takeItem(Player player, InteractionHand hand, Cushion cushion) {
        ItemStack taken = CushionDisplays.takeDisplayedItem(cushion);
        giveToPlayer(player, hand, taken);
        cushion.playSound(SoundEvents.ITEM_FRAME_REMOVE_ITEM, 1.0f, 1.0f);
        cushion.gameEvent(GameEvent.BLOCK_CHANGE, player);
    }

    /** Consumes the hand item and hands the previously-displayed item back to the player. */
    private static void swapItems(Player player, InteractionHand hand, ItemStack held, Cushion cushion) {
        ItemStack displayed = CushionDisplays.takeDisplayedItem(cushion);
        // The old item is taken before the new one is set, so the old item is never overwritten
        // and lost.
        CushionDisplays.setDisplayedItem(cushion, held.copyWithCount(1));
        held.consume(1, player);
        // Handing back after consume means a hand emptied by the last item receives the old item
        // directly.
        giveToPlayer(player, hand, displayed);
        cushion.playSound(SoundEvents.ITEM_FRAME_ADD_ITEM, 1.0f, 1.0f);
        cushion.gameEvent(GameEvent.BLOCK_CHANGE, player);
    }

    /**
     * Returns {@code stack} to the player - into the hand if it's still free,
     * otherwise back into the inventory.
     */
    private static void giveToPlayer(Player player, InteractionHand hand, ItemStack stack) {
        // Checked again at this point because consume may have just emptied the hand.
        if (player.getItemInHand(hand).isEmpty()) {
            player.setItemInHand(hand, stack);
        } else {
            // SERVER_ONLY placement runs only on the server path, since the only caller is inside
            // the ServerLevel branch.
            player.getInventory().placeItemBackInInventory(stack, Prediction.SERVER_ONLY);
        }
    }
}
