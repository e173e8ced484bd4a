/*
 * Fabric client-only entry point; onInitializeClient forwards client setup to the shared
 * CushionDisplayClient.init routine.
 */
package net.lorviro.cushion_display.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.lorviro.cushion_display.CushionDisplayClient;

public class CushionDisplayFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CushionDisplayClient.init();
    }
}
