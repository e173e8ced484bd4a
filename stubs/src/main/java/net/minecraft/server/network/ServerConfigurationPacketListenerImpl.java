// Stand-in for Minecraft's configuration-phase connection, as the server sees a joining client.
package net.minecraft.server.network;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class ServerConfigurationPacketListenerImpl {
    private final Set<Identifier> clientChannels;
    public @Nullable Component disconnectReason;

    public ServerConfigurationPacketListenerImpl(Set<Identifier> clientChannels) { this.clientChannels = clientChannels; }
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return clientChannels.contains(type.id()); }
    /**
     * Only records the reason, where the game sends it to the client and closes the connection.
     */
    public void disconnect(Component reason) { disconnectReason = reason; }
}
