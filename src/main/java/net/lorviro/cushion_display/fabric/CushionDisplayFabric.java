/*
 * Fabric common entry point, which hands all setup to the shared CushionDisplay.init routine.
 */
package net.lorviro.cushion_display.fabric;

import net.fabricmc.api.ModInitializer;
import net.lorviro.cushion_display.CushionDisplay;

public class CushionDisplayFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        CushionDisplay.init();
    }
}
