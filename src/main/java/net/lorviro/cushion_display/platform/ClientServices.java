/*
 * Holds the client platform helper, loaded once through Services when this class is first used;
 * the private constructor blocks instances.
 */
package net.lorviro.cushion_display.platform;

import net.lorviro.cushion_display.platform.services.IClientPlatformHelper;

public final class ClientServices {

    public static final IClientPlatformHelper CLIENT = Services.load(IClientPlatformHelper.class);

    private ClientServices() {
    }
}
