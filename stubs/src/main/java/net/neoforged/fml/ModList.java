// Stand-in for NeoForge's ModList: the containers the stand-in launcher loaded.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.Event;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    public final Map<String, ModContainer> containers = new HashMap<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return containers.containsKey(modId); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(containers.get(modId)); }

    // A mod-bus event goes to every mod's bus.
    public void post(Event event) { containers.values().forEach(container -> container.getEventBus().post(event)); }
}
