// Stand-in for Fabric API's ServerPlayNetworking: a receiver opens the channel on the server.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Object> handler) {
        PayloadTypeRegistry.serverboundPlay().require(type);
        return MinecraftServer.CHANNELS.add(type.id());
    }
}
