package net.lorviro.cushion_display.platform.services;

/**
 * Basic queries about the running loader and environment, implemented separately for each
 * platform.
 */
public interface IPlatformHelper {

    String getPlatformName();

    boolean isModLoaded(String modId);

    boolean isDevelopmentEnvironment();
}
