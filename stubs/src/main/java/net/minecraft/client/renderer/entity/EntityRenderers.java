// Stand-in for Minecraft's EntityRenderers: the renderer registered for each entity type.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.world.entity.*;

@SuppressWarnings("unchecked")
public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    static { register(EntityTypes.CUSHION, CushionRenderer::new); }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static <T extends Entity> EntityRenderer<T, ?> create(EntityType<T> type, EntityRendererProvider.Context context) {
        return ((EntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
    }
}
