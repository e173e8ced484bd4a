package net.lorviro.cushion_display.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.CushionRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CushionRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.lorviro.cushion_display.display.CushionDisplays;
import net.lorviro.cushion_display.display.CushionStacks;

/**
 * {@link CushionRenderer} subclass that also renders the stack's top-most
 * cushion's displayed item.
 */
public class CushionDisplayRenderer extends CushionRenderer {

    /** Threshold below which an item is treated as a flat sprite ("thin in Z"). */
    private static final float FLAT_ITEM_DEPTH_THRESHOLD = 0.0625f;

    /** Scale applied to flat sprite items. */
    private static final float FLAT_ITEM_SCALE = 0.5f;

    /** Scale applied to block-like items so they fit on the cushion. */
    private static final float BLOCK_ITEM_SCALE = 0.75f;

    /** Slight Y offset so the item sits above the visual top instead of z-fighting with it. */
    private static final float SURFACE_OFFSET = 0.001f;

    /**
     * Extra height added upward to the culling box so the displayed item is
     * not culled together with the low cushion hitbox.
     */
    private static final double ITEM_CULLING_HEIGHT = 0.5;

    private final ItemModelResolver itemModelResolver;

    public CushionDisplayRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public CushionRenderState createRenderState() {
        return new CushionDisplayRenderState();
    }

    @Override
    public void extractRenderState(Cushion entity, CushionRenderState reusedState, float partialTicks) {
        super.extractRenderState(entity, reusedState, partialTicks);

        // Only states built by createRenderState carry the item slot, so other state types get the
        // plain cushion render.
        if (reusedState instanceof CushionDisplayRenderState state) {
            state.surfaceHeight = entity.getBbHeight();
            ItemStack stack = CushionDisplays.getDisplayedItem(entity);
            // Items are hidden while someone sits on the cushion, and on lower cushions of a stack
            // so only the top one shows an item.
            boolean showItem = !stack.isEmpty()
                    && !entity.isVehicle()
                    && CushionStacks.isTopOfStack(entity);
            // Always called, even when hidden, so a stale model from an earlier frame is replaced
            // by an empty one.
            itemModelResolver.updateForNonLiving(
                    state.displayedItem,
                    showItem ? stack : ItemStack.EMPTY,
                    ItemDisplayContext.FIXED,
                    entity
            );
        }
    }

    @Override
    public void submit(CushionRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraState) {
        // Render the cushion itself first.
        super.submit(state, poseStack, nodeCollector, cameraState);

        // An empty model means nothing to show; skipping it avoids pushing a pose for no output.
        if (state instanceof CushionDisplayRenderState displayState && !displayState.displayedItem.isEmpty()) {
            submitDisplayedItem(displayState, poseStack, nodeCollector);
        }
    }

    private void submitDisplayedItem(
            CushionDisplayRenderState state,
            PoseStack poseStack,
            SubmitNodeCollector nodeCollector
    ) {
        ItemStackRenderState item = state.displayedItem;
        AABB bounds = item.getModelBoundingBox();
        Direction facing = state.direction;

        poseStack.pushPose();
        // Poses run in reverse of application: the item is scaled and centred first, then rotated
        // to the cushion's facing, then lifted to the surface.
        poseStack.translate(0.0f, state.surfaceHeight + SURFACE_OFFSET, 0.0f);
        poseStack.rotateDegrees(Axis.YP, -facing.toYRot());

        // A model at most one pixel deep, such as a 1/16-deep sprite, is laid flat; anything
        // thicker stands upright like a block.
        boolean flat = bounds.getZsize() <= FLAT_ITEM_DEPTH_THRESHOLD;
        if (flat) {
            // Tipping 90 degrees about X turns the sprite's face upward, so its maxZ side ends up
            // resting on the surface.
            poseStack.rotateDegrees(Axis.XP, 90.0f);
            poseStack.scale(FLAT_ITEM_SCALE, FLAT_ITEM_SCALE, FLAT_ITEM_SCALE);
            // The sprite is centred on X/Y and shifted by -maxZ so its back face lies on the
            // surface rather than sinking into it.
            poseStack.translate(-(float) bounds.getCenter().x, -(float) bounds.getCenter().y, (float) -bounds.maxZ);
        } else {
            poseStack.scale(BLOCK_ITEM_SCALE, BLOCK_ITEM_SCALE, BLOCK_ITEM_SCALE);
            // Shifting by -minY puts the model's base on the surface while X and Z are centred.
            poseStack.translate(-(float) bounds.getCenter().x, (float) -bounds.minY, -(float) bounds.getCenter().z);
        }

        item.submit(poseStack, nodeCollector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        // Balances the pushPose above so the transforms do not leak into later submissions.
        poseStack.popPose();
    }

    /**
     * Extends the cushion's culling box upward. See the field doc on
     * {@link #ITEM_CULLING_HEIGHT}.
     */
    @Override
    protected AABB getBoundingBoxForCulling(Cushion entity, float partialTicks) {
        // expandTowards grows only the +Y side, so the box keeps its footprint and bottom and
        // gains 0.5 blocks of height.
        return super.getBoundingBoxForCulling(entity, partialTicks)
                .expandTowards(0.0, ITEM_CULLING_HEIGHT, 0.0);
    }
}
