/*
 * Sets up the server half of a required handshake. The payload type is registered for clientbound
 * configuration and serverbound play. During configuration, any client that has not declared a
 * receiver for the payload is disconnected with the missing-mod message.
 */
package net.lorviro.cushion_display.fabric.platform;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerConfigurationNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.services.INetworkHelper;

public class FabricNetworkHelper implements INetworkHelper {

    @Override
    public void registerHandshake() {
        // The configuration registration lets the server check the client's channel, and the play
        // registration backs the server receiver below.
        PayloadTypeRegistry.clientboundConfiguration().register(HandshakePayload.TYPE, HandshakePayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(HandshakePayload.TYPE, HandshakePayload.STREAM_CODEC);

        // A no-op receiver whose only job is to let clients detect this server through
        // ClientPlayNetworking.canSend.
        ServerPlayNetworking.registerGlobalReceiver(HandshakePayload.TYPE,
                (payload, context) -> { });

        ServerConfigurationConnectionEvents.CONFIGURE.register((handler, server) -> {
            if (!ServerConfigurationNetworking.canSend(handler, HandshakePayload.TYPE)) {
                handler.disconnect(HandshakePayload.MISSING_ON_CLIENT);
            }
        });
    }
}
