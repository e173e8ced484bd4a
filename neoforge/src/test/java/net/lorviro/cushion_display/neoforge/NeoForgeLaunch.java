package net.lorviro.cushion_display.neoforge;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;
import stubs.NeoForgeLauncher;

/** Launches before JUnit loads a test class, which could load game classes before Mixin sees them. */
public class NeoForgeLaunch implements LauncherSessionListener {
    /**
     * Runs once per launcher session, so the game is set up once for every test class.
     */
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        NeoForgeLauncher.launch();
    }
}
