package net.lorviro.cushion_display.neoforge.platform;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.lorviro.cushion_display.CushionDisplay;
import net.lorviro.cushion_display.platform.services.IPlatformHelper;

public class NeoForgePlatformHelper implements IPlatformHelper {

    /**
     * The event bus of this mod's container, where registration events such as attachment types,
     * payload handlers and renderers are posted.
     */
    public static IEventBus modEventBus() {
        // Throws rather than returning null when no container holds this mod's id.
        return ModList.get().getModContainerById(CushionDisplay.MOD_ID).orElseThrow().getEventBus();
    }

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // Any environment that is not production counts as development.
        return !FMLEnvironment.isProduction();
    }
}
