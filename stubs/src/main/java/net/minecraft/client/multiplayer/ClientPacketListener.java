// Stand-in for Minecraft's play connection, as the client sees its server.
package net.minecraft.client.multiplayer;

import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ClientPacketListener(Set<Identifier> serverChannels) {
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return serverChannels.contains(type.id()); }
}
