package net.lorviro.cushion_display.platform;

import java.util.ServiceLoader;

import net.lorviro.cushion_display.platform.services.IEntityDataHelper;
import net.lorviro.cushion_display.platform.services.IEventHelper;
import net.lorviro.cushion_display.platform.services.INetworkHelper;
import net.lorviro.cushion_display.platform.services.IPlatformHelper;

/**
 * Common-side services, each backed by the implementation that the running loader's jar names in
 * META-INF/services.
 */
public final class Services {
    /**
     * These load in declaration order when the class is first used. A missing implementation makes
     * that first use fail with ExceptionInInitializerError.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IEntityDataHelper DATA = load(IEntityDataHelper.class);
    public static final INetworkHelper NETWORK = load(INetworkHelper.class);
    public static final IEventHelper EVENTS = load(IEventHelper.class);

    private Services() {
    }

    public static <T> T load(Class<T> clazz) {
        // Each loader jar ships exactly one implementation per service; a missing one means the
        // jar was built wrongly, so startup stops here rather than failing later on a null.
        return ServiceLoader.load(clazz).findFirst().orElseThrow(() ->
                new IllegalStateException("No implementation of " + clazz.getName() + " in META-INF/services"));
    }
}
