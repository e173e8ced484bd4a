// Stand-in for Fabric Loader: what the stand-in launcher loaded.
package net.fabricmc.loader.api;

import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> mods = new HashSet<>();
    public boolean development;

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public boolean isDevelopmentEnvironment() { return development; }
}
