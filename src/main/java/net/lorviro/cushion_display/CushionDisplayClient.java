/*
 * Client setup that registers the client side of the handshake and draws cushion entities with
 * CushionDisplayRenderer, which adds the displayed item on a stack's top cushion.
 */
package net.lorviro.cushion_display;

import net.minecraft.world.entity.EntityTypes;
import net.lorviro.cushion_display.client.CushionDisplayRenderer;
import net.lorviro.cushion_display.platform.ClientServices;

/**
 * Client-side wiring shared across all loaders.
 */
public final class CushionDisplayClient {
    private CushionDisplayClient() {}

    public static void init() {
        ClientServices.CLIENT.registerClientHandshake();
        // The constructor reference is the factory, so the renderer gets its item model resolver
        // from the context it is built with.
        ClientServices.CLIENT.registerEntityRenderer(
                EntityTypes.CUSHION,
                CushionDisplayRenderer::new
        );
    }
}
