package net.lorviro.cushion_display.display;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * Helpers for working with vertical stacks of cushions.
 *
 * <p>A "stack" is a chain of cushions whose AABBs overlap on the X/Z
 * plane and which sit directly on top of one another on the Y axis.
 */
public final class CushionStacks {
    /** Sub-pixel epsilon used to translate the AABB when looking for stacked neighbours. */
    private static final double EPSILON = 1.0e-4;

    /**
     * Hard upper bound on the number of cushions we will walk outward from a
     * starting cushion, so the helpers can never spin forever.
     */
    private static final int MAX_STACK_SIZE = 64;

    private CushionStacks() {}

    /**
     * Finds the immediate cushion sitting on top of {@code cushion}, or
     * {@code null} if nothing is stacked above.
     *
     * <p>If multiple candidates overlap, we pick the one with the lowest Y
     * minimum to keep the chain linear.
     */
    @Nullable
    public static Cushion findCushionAbove(Cushion cushion) {
        AABB bb = cushion.getBoundingBox();
        // Search a sliver shifted EPSILON upward so the cushion directly on top
        // is detected even when its minY is exactly `bb.maxY`.
        AABB searchBox = new AABB(
                bb.minX, bb.minY + EPSILON, bb.minZ,
                bb.maxX, bb.maxY + EPSILON, bb.maxZ
        );

        Cushion closest = null;
        for (Cushion other : cushion.level().getEntitiesOfClass(
                Cushion.class,
                searchBox,
                entity -> entity != cushion && !entity.isRemoved()
        )) {
            double otherMinY = other.getBoundingBox().minY;
            // The search box overlaps the cushion itself, so overlapping neighbours at the same
            // height or lower are dropped; only cushions strictly higher count.
            if (otherMinY <= bb.minY + EPSILON) continue;
            // The lowest higher cushion is picked, so each step of the walk moves up by one
            // cushion.
            if (closest == null || otherMinY < closest.getBoundingBox().minY) {
                closest = other;
            }
        }
        return closest;
    }

    /**
     * Finds the immediate cushion sitting below {@code cushion}, or
     * {@code null} if it is not stacked on another cushion.
     *
     * <p>If multiple candidates overlap we pick the one with the highest Y
     * minimum to keep the chain linear.
     */
    @Nullable
    public static Cushion findCushionBelow(Cushion cushion) {
        AABB bb = cushion.getBoundingBox();
        AABB searchBox = new AABB(
                bb.minX, bb.minY - EPSILON, bb.minZ,
                bb.maxX, bb.maxY - EPSILON, bb.maxZ
        );

        Cushion closest = null;
        for (Cushion other : cushion.level().getEntitiesOfClass(
                Cushion.class,
                searchBox,
                entity -> entity != cushion && !entity.isRemoved()
        )) {
            double otherMinY = other.getBoundingBox().minY;
            // This mirrors findCushionAbove: only cushions strictly lower count, and the highest
            // of them is picked.
            if (otherMinY >= bb.minY - EPSILON) continue;
            if (closest == null || otherMinY > closest.getBoundingBox().minY) {
                closest = other;
            }
        }
        return closest;
    }

    /**
     * Walks up the vertical chain from {@code cushion} and returns the
     * topmost cushion in the contiguous stack. If {@code cushion} is the top
     * already (or is unstacked) this returns {@code cushion}.
     */
    public static Cushion findTopOfStack(Cushion cushion) {
        Cushion current = cushion;
        // Capped at 64 steps; a taller stack returns the 65th cushion rather than the real top.
        for (int i = 0; i < MAX_STACK_SIZE; i++) {
            Cushion above = findCushionAbove(current);
            if (above == null) break;
            current = above;
        }
        return current;
    }

    /** Whether {@code cushion} is the top cushion of a vertical stack (or unstacked). */
    public static boolean isTopOfStack(Cushion cushion) {
        // A single lookup, cheaper than findTopOfStack; the renderer calls it every frame for each
        // cushion.
        return findCushionAbove(cushion) == null;
    }

    /**
     * Collects the full vertical stack containing {@code cushion} in
     * bottom-to-top order. Returns a single-element list when nothing is
     * stacked with this cushion.
     */
    public static List<Cushion> collectStack(Cushion cushion) {
        List<Cushion> below = new ArrayList<>();
        Cushion current = findCushionBelow(cushion);
        // Each direction is capped at 64 separately, so the list can hold up to 129 cushions.
        for (int i = 0; i < MAX_STACK_SIZE && current != null; i++) {
            below.add(current);
            current = findCushionBelow(current);
        }

        // Cushions are gathered top-down while walking below, so the list is reversed to run
        // bottom-to-top.
        List<Cushion> stack = new ArrayList<>(below.reversed());
        stack.add(cushion);

        current = findCushionAbove(cushion);
        for (int i = 0; i < MAX_STACK_SIZE && current != null; i++) {
            stack.add(current);
            current = findCushionAbove(current);
        }

        return stack;
    }

    /**
     * Server-side hook fired whenever an entity joins a level.
     *
     * <p>If the entity is a cushion that is part of a vertical stack whose top
     * cushion displays nothing, the nearest item displayed lower in the stack
     * is moved up onto the top cushion, keeping the visible item on the
     * upmost cushion.
     */
    public static void onEntityJoinServerLevel(Entity entity, ServerLevel level) {
        if (!(entity instanceof Cushion cushion)) return;

        List<Cushion> stack = collectStack(cushion);
        // A lone cushion has nowhere to move an item to.
        if (stack.size() < 2) return;

        Cushion top = stack.getLast();
        // A top cushion that already shows an item is left alone, so no displayed item is ever
        // overwritten.
        if (CushionDisplays.hasDisplayedItem(top)) return;

        // Find the nearest non-top neighbour below the top that has an item.
        // (stack is bottom-to-top, so walking from `size - 2` downward gives us
        // increasingly-lower neighbours.)
        for (int i = stack.size() - 2; i >= 0; i--) {
            Cushion lower = stack.get(i);
            if (CushionDisplays.hasDisplayedItem(lower)) {
                ItemStack item = CushionDisplays.takeDisplayedItem(lower);
                // Only the nearest item moves; any lower items stay where they are but remain
                // hidden.
                CushionDisplays.setDisplayedItem(top, item);
                return;
            }
        }
    }
}
