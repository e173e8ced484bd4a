/*
 * Answers IPlatformHelper for Fabric by asking FabricLoader's shared instance whether a mod id is
 * loaded and whether the game runs in a development environment.
 */
package net.lorviro.cushion_display.fabric.platform;

import net.fabricmc.loader.api.FabricLoader;
import net.lorviro.cushion_display.platform.services.IPlatformHelper;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
