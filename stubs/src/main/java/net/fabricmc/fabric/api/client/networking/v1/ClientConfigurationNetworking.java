// Stand-in for Fabric API's ClientConfigurationNetworking: a receiver opens the channel on the client.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientConfigurationNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Object> handler) {
        PayloadTypeRegistry.clientboundConfiguration().require(type);
        return Minecraft.CHANNELS.add(type.id());
    }
}
