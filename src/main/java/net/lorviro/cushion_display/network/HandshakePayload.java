/*
 * Empty marker payload that only shows both sides have the mod. It carries no data, so one shared
 * INSTANCE and a unit codec that writes zero bytes are enough.
 */
package net.lorviro.cushion_display.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.lorviro.cushion_display.CushionDisplay;

public record HandshakePayload() implements CustomPacketPayload {

    public static final HandshakePayload INSTANCE = new HandshakePayload();
    /**
     * Channel id under the mod's namespace; both sides register this same type, so the handshake
     * checks match.
     */
    public static final CustomPacketPayload.Type<HandshakePayload> TYPE = new CustomPacketPayload.Type<>(CushionDisplay.id("handshake"));
    public static final StreamCodec<FriendlyByteBuf, HandshakePayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);
    /**
     * Shown to clients that are disconnected during configuration.
     */
    public static final Component MISSING_ON_CLIENT = Component.literal(
            "Cushion Display is required to join this server. Install it on your client (Fabric or NeoForge)."
    );

    @Override
    public Type<HandshakePayload> type() {
        return TYPE;
    }
}
