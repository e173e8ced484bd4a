// Stand-in for NeoForge's launch: reads neoforge.mods.toml, boots Mixin, builds the mod's bus and container,
// constructs its @Mod classes (common, then client), then posts the mod-bus registration events.
package stubs;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

@SuppressWarnings("unchecked")
public final class NeoForgeLauncher {
    private static boolean launched;

    public static synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        try {
            URL metadata = NeoForgeLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            String toml = new String(metadata.openStream().readAllBytes());
            // Takes only the first modId in the file; NeoForge reads the whole TOML and allows
            // several mods per file.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            modId.find();
            MixinHost.boot(Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(toml).results().map(m -> m.group(1)).toList());
            FMLEnvironment.production = !metadata.getProtocol().equals("file");
            IEventBus bus = BusBuilder.builder().build();
            ModList.get().containers.put(modId.group(1), new ModContainer(bus));

            // The @Mod classes are found from their bytes, so no class loads before Mixin could see it.
            List<String> common = new ArrayList<>();
            List<String> client = new ArrayList<>();
            try (Stream<Path> files = Files.walk(Path.of(metadata.toURI()).getParent().getParent())) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode mod : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (!mod.desc.equals("Lnet/neoforged/fml/common/Mod;") || !mod.values.get(mod.values.indexOf("value") + 1).equals(modId.group(1))) {
                            continue;
                        }
                        // This is a physical client, so a class only for other sides is skipped.
                        int dist = mod.values.indexOf("dist");
                        if (dist < 0) {
                            common.add(node.name.replace('/', '.'));
                        } else if (((List<String[]>) mod.values.get(dist + 1)).stream().anyMatch(side -> side[1].equals("CLIENT"))) {
                            client.add(node.name.replace('/', '.'));
                        }
                    }
                }
            }
            common.addAll(client);
            for (String name : common) {
                // Needs a public no-argument constructor; NeoForge also passes IEventBus,
                // ModContainer or Dist arguments to @Mod constructors.
                Class.forName(name).getConstructor().newInstance();
            }
            // One RegisterEvent serves every registry here; NeoForge posts one per registry.
            bus.post(new RegisterEvent());
            bus.post(new RegisterPayloadHandlersEvent());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
        } catch (Exception e) {
            throw new IllegalStateException("NeoForge launch failed", e);
        }
    }
}
