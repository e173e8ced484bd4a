package net.lorviro.cushion_display.display;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;
import net.lorviro.cushion_display.platform.Services;

import org.jspecify.annotations.Nullable;

/**
 * Public API for reading and writing the per-cushion displayed item, plus a
 * shared drop routine used whenever a cushion breaks.
 */
public final class CushionDisplays {
    /**
     * Invulnerability ticks given to the dropped display item when the cushion
     * was broken by a lightning bolt.
     */
    private static final int LIGHTNING_DROP_INVULNERABLE_TICKS = 20;

    private CushionDisplays() {
    }

    /** Returns the item currently displayed on {@code cushion}, or {@link ItemStack#EMPTY} if none. */
    public static ItemStack getDisplayedItem(Cushion cushion) {
        return Services.DATA.getDisplayedItem(cushion);
    }

    /** Whether this cushion currently shows a non-empty item. */
    public static boolean hasDisplayedItem(Cushion cushion) {
        return !getDisplayedItem(cushion).isEmpty();
    }

    /** Stores {@code stack} as the displayed item on {@code cushion}; pass {@link ItemStack#EMPTY} to clear. */
    public static void setDisplayedItem(Cushion cushion, ItemStack stack) {
        Services.DATA.setDisplayedItem(cushion, stack);
    }

    /**
     * Grabs and clears the displayed item. Returns
     * {@link ItemStack#EMPTY} if there was nothing to take.
     *
     * <p>Callers are responsible for distributing the returned stack (player inventory,
     * {@link Cushion#spawnAtLocation}, etc.) since the policy - reclaim to player
     * vs. drop on ground - differs between interaction and breaking paths.
     */
    public static ItemStack takeDisplayedItem(Cushion cushion) {
        ItemStack stack = getDisplayedItem(cushion);
        if (!stack.isEmpty()) {
            // Clearing only a non-empty slot avoids an unneeded data write on cushions that show
            // nothing.
            setDisplayedItem(cushion, ItemStack.EMPTY);
        }
        return stack;
    }

    /**
     * Drops the cushion's displayed item (if any) because the cushion is being
     * broken or destroyed. The item is cleared either way; nothing is dropped
     * when the entity drops game rule is disabled or the source was a player
     * with infinite materials.
     *
     * @param cushion  the cushion entity being broken.
     * @param source   the entity that caused the break, may be {@code null}.
     */
    public static void onCushionBroken(Cushion cushion, ServerLevel level, @Nullable Entity source) {
        // The item is taken before the game rule and creative checks, so it is cleared even when
        // nothing drops.
        ItemStack stack = takeDisplayedItem(cushion);
        if (stack.isEmpty()) return;

        if (!level.getGameRules().get(GameRules.ENTITY_DROPS)) return;
        if (source instanceof Player player && player.hasInfiniteMaterials()) return;

        // The drop spawns at the cushion's height offset, and the returned entity may be null.
        ItemEntity itemEntity = cushion.spawnAtLocation(level, stack, cushion.getBbHeight());
        if (itemEntity != null && source instanceof LightningBolt) {
            // Lightning that breaks the cushion can strike the spawned item straight away;
            // invulnerability ticks keep it from being destroyed.
            itemEntity.setInvulnerableTime(LIGHTNING_DROP_INVULNERABLE_TICKS);
        }
    }
}
