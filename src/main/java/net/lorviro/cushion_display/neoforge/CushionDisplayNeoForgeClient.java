/*
 * Client-only NeoForge entry point: the CLIENT dist restriction means this constructor runs only
 * on the physical client, where it starts the shared client setup.
 */
package net.lorviro.cushion_display.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.lorviro.cushion_display.CushionDisplay;
import net.lorviro.cushion_display.CushionDisplayClient;

@Mod(value = CushionDisplay.MOD_ID, dist = Dist.CLIENT)
public class CushionDisplayNeoForgeClient {
    public CushionDisplayNeoForgeClient() {
        CushionDisplayClient.init();
    }
}
