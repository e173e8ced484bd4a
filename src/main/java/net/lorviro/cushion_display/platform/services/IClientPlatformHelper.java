/*
 * Client-side operations that each loader implements: renderer registration and the handshake
 * check.
 */
package net.lorviro.cushion_display.platform.services;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public interface IClientPlatformHelper {

    <E extends Entity> void registerEntityRenderer(EntityType<? extends E> type, EntityRendererProvider<E> provider);

    void registerClientHandshake();

    /**
     * The Fabric version answers with ClientPlayNetworking.canSend, so the result depends on the
     * current play connection.
     */
    boolean isConnectedToModdedServer();
}
