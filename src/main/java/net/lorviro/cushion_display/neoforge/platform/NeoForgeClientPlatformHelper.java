/*
 * Supplies the NeoForge side of the client hooks. Renderer registration is deferred onto the mod
 * event bus. The modded-server check looks for the handshake channel on the current connection.
 */
package net.lorviro.cushion_display.neoforge.platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.services.IClientPlatformHelper;

public class NeoForgeClientPlatformHelper implements IClientPlatformHelper {
    /**
     * Each call adds its own listener that captures type and provider, so it must happen before
     * the mod bus posts RegisterRenderers or the listener never runs.
     */
    @Override
    public <E extends Entity> void registerEntityRenderer(EntityType<? extends E> type, EntityRendererProvider<E> provider) {
        // Renderers are registered once the mod bus fires EntityRenderersEvent.RegisterRenderers
        NeoForgePlatformHelper.modEventBus().addListener(
                (EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(type, provider));
    }

    @Override
    public void registerClientHandshake() {
        // Handshake handler is registered common-side.
    }

    @Override
    public boolean isConnectedToModdedServer() {
        // With no active connection there is no server to be modded, so a null connection makes
        // this return false.
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null
                && connection.hasChannel(HandshakePayload.TYPE);
    }
}
