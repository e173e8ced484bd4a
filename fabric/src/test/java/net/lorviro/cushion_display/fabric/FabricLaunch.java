package net.lorviro.cushion_display.fabric;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;
import stubs.FabricLauncher;

/** Launches before JUnit loads a test class, which could load game classes before Mixin sees them. */
public class FabricLaunch implements LauncherSessionListener {
    /**
     * Runs once per launcher session, so the game is set up once for every test class.
     */
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        FabricLauncher.launch();
    }
}
