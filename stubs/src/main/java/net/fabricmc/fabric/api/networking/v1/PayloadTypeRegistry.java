// Stand-in for Fabric API's PayloadTypeRegistry: a receiver needs its type registered for its direction and phase.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND_CONFIGURATION = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();

    private final Set<CustomPacketPayload.Type<?>> types = new HashSet<>();

    public static PayloadTypeRegistry clientboundConfiguration() { return CLIENTBOUND_CONFIGURATION; }
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }

    /**
     * Ignores the codec and accepts a repeat; Fabric API keeps the codec and rejects a second
     * registration.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
        types.add(type);
    }

    public void require(CustomPacketPayload.Type<?> type) {
        if (!types.contains(type)) {
            throw new IllegalArgumentException("Payload type " + type.id() + " is not registered");
        }
    }
}
