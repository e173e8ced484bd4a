// Stand-in for NeoForge's DeferredRegister: entries are made when the mod bus posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;

@SuppressWarnings("unchecked")
public record DeferredRegister<T>(Map<Identifier, T> registry, String namespace, Map<Identifier, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(Map<Identifier, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>());
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return () -> (I) Objects.requireNonNull(registry.get(id), () -> id + " is not registered yet");
    }

    public void register(IEventBus bus) {
        // Fills the map on every RegisterEvent; NeoForge registers only on the event for its own
        // registry.
        bus.addListener((RegisterEvent event) -> entries.forEach((id, factory) -> registry.put(id, factory.get())));
    }
}
