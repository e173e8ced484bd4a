// Stand-in for Minecraft's server: a client connecting runs each loader's configuration step, then joins unless disconnected.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerConfigurationConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerConfigurationPacketListenerImpl;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.event.RegisterConfigurationTasksEvent;

public class MinecraftServer {
    // The channels the server side of the running mods registered.
    public static final Set<Identifier> CHANNELS = new HashSet<>();

    private final boolean modded;

    public MinecraftServer(boolean modded) { this.modded = modded; }

    /**
     * In the game, configuration runs over the network across many ticks; here one call runs both
     * loaders' configuration steps and then sets the client connection.
     */
    public ServerConfigurationPacketListenerImpl connect(boolean clientModded) {
        ServerConfigurationPacketListenerImpl handler = new ServerConfigurationPacketListenerImpl(clientModded ? Minecraft.CHANNELS : Set.of());
        if (modded) {
            ServerConfigurationConnectionEvents.CONFIGURE.invoker().onSendConfiguration(handler, this);
            ModList.get().post(new RegisterConfigurationTasksEvent(handler));
        }
        Minecraft.getInstance().connection = handler.disconnectReason != null ? null
                : new ClientPacketListener(modded ? CHANNELS : Set.of());
        return handler;
    }
}
