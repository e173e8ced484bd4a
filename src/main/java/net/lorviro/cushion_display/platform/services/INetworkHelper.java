package net.lorviro.cushion_display.platform.services;

/**
 * Registers the handshake channel and the server-side check that rejects clients without the mod.
 */
public interface INetworkHelper {

    void registerHandshake();
}
