// Stand-in for Minecraft's EntityRenderer, with the host's frame and culling calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity, S> {
    private S reusedState;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTicks) {
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }

    protected AABB getBoundingBoxForCulling(T entity, float partialTicks) { return entity.getBoundingBox(); }

    // One frame of the entity, at its feet, with one state reused across frames as the game does.
    public void render(T entity, SubmitNodeCollector collector) {
        if (reusedState == null) {
            reusedState = createRenderState();
        }
        extractRenderState(entity, reusedState, 1.0f);
        submit(reusedState, new PoseStack(), collector, new CameraRenderState());
    }

    /**
     * Only checks box overlap. Minecraft also checks render distance and inflates the box by 0.5
     * against a frustum.
     */
    public boolean shouldRender(T entity, AABB view) { return getBoundingBoxForCulling(entity, 1.0f).intersects(view); }
}
