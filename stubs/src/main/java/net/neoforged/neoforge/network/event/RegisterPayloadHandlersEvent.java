// Stand-in for NeoForge's RegisterPayloadHandlersEvent: a payload both sides register is a channel on each.
package net.neoforged.neoforge.network.event;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class RegisterPayloadHandlersEvent extends Event {
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }

    public static class PayloadRegistrar {
        public PayloadRegistrar optional() { return this; }

        /**
         * Only marks the channel on both sides; the codec and handler are ignored, so nothing is
         * decoded or handled.
         */
        public <T extends CustomPacketPayload> PayloadRegistrar commonToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, Object> handler) {
            Minecraft.CHANNELS.add(type.id());
            MinecraftServer.CHANNELS.add(type.id());
            return this;
        }
    }
}
