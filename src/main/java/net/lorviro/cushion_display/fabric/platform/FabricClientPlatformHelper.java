/*
 * Fabric implementation of the client platform service. Renderer registration goes straight to the
 * vanilla EntityRenderers registry. The handshake works by registering a no-op configuration-phase
 * receiver, so the client tells the server it can accept the handshake channel.
 */
package net.lorviro.cushion_display.fabric.platform;

import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.services.IClientPlatformHelper;

public class FabricClientPlatformHelper implements IClientPlatformHelper {

    @Override
    public <E extends Entity> void registerEntityRenderer(EntityType<? extends E> type, EntityRendererProvider<E> provider) {
        EntityRenderers.register(type, provider);
    }

    @Override
    public void registerClientHandshake() {
        // The empty handler is enough, because registering the receiver is what makes the client
        // list the handshake channel during configuration.
        ClientConfigurationNetworking.registerGlobalReceiver(HandshakePayload.TYPE,
                (payload, context) -> { });
    }

    @Override
    public boolean isConnectedToModdedServer() {
        // True only when the server has registered a play-phase receiver for the handshake type,
        // which FabricNetworkHelper does.
        return ClientPlayNetworking.canSend(HandshakePayload.TYPE);
    }
}
