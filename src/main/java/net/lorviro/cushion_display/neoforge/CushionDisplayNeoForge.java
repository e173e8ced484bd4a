/*
 * NeoForge common entry point: constructing the mod runs the shared CushionDisplay initialisation.
 */
package net.lorviro.cushion_display.neoforge;

import net.neoforged.fml.common.Mod;
import net.lorviro.cushion_display.CushionDisplay;

@Mod(CushionDisplay.MOD_ID)
public class CushionDisplayNeoForge {
    public CushionDisplayNeoForge() {
        CushionDisplay.init();
    }
}
