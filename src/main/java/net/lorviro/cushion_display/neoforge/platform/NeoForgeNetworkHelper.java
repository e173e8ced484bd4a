/*
 * Registers an optional handshake payload and a configuration-phase check that disconnects any
 * client lacking its channel. Handshake presence, not payload content, is what marks a client as
 * modded.
 */
package net.lorviro.cushion_display.neoforge.platform;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterConfigurationTasksEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.services.INetworkHelper;

public class NeoForgeNetworkHelper implements INetworkHelper {
    /**
     * Passed to the payload registrar as the version for this mod's payloads.
     */
    private static final String PROTOCOL_VERSION = "1";

    @Override
    public void registerHandshake() {
        IEventBus bus = NeoForgePlatformHelper.modEventBus();

        // optional() keeps the channel from being required by the network layer itself, so the
        // configuration check below decides which clients get disconnected.
        bus.addListener((RegisterPayloadHandlersEvent event) -> event.registrar(PROTOCOL_VERSION)
                .optional()
                .commonToServer(
                        HandshakePayload.TYPE,
                        HandshakePayload.STREAM_CODEC,
                        (payload, context) -> { /* no-op; presence check is the handshake */ }
                ));

        // Disconnect clients that don't have the handshake channel.
        bus.addListener((RegisterConfigurationTasksEvent event) -> {
            // Checked for each connecting client during configuration. MISSING_ON_CLIENT supplies
            // the disconnect reason.
            if (!event.getListener().hasChannel(HandshakePayload.TYPE)) {
                event.getListener().disconnect(HandshakePayload.MISSING_ON_CLIENT);
            }
        });
    }
}
