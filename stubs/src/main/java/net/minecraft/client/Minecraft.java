// Stand-in for Minecraft's client: its connection to a server, if any.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public class Minecraft {
    // The channels the client side of the running mods registered.
    public static final Set<Identifier> CHANNELS = new HashSet<>();
    private static final Minecraft INSTANCE = new Minecraft();

    public @Nullable ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }
    public @Nullable ClientPacketListener getConnection() { return connection; }
}
