// Stand-in for Fabric Loader's launch: reads fabric.mod.json, boots Mixin, then runs the main and client entrypoints.
package stubs;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLauncher {
    private static boolean launched;

    public static synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        try {
            URL metadata = FabricLauncher.class.getClassLoader().getResource("fabric.mod.json");
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(metadata.openStream())).getAsJsonObject();
            List<String> mixins = new ArrayList<>();
            // Reads only string entries; Fabric Loader also accepts objects with config and
            // environment keys.
            mod.getAsJsonArray("mixins").forEach(config -> mixins.add(config.getAsString()));
            MixinHost.boot(mixins);
            FabricLoader.getInstance().mods.add(mod.get("id").getAsString());
            // A mod read from a directory rather than a jar is a development setup.
            FabricLoader.getInstance().development = metadata.getProtocol().equals("file");
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Both lists must exist here; Fabric Loader allows either to be missing.
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) construct(main)).onInitialize();
            }
            for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) construct(client)).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Fabric launch failed", e);
        }
    }

    private static Object construct(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
