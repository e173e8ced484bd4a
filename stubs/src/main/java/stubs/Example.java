// The README's start: launches one loader through its stand-in launcher, then plays a short scripted session.
package stubs;

public final class Example {
    public static void main(String[] args) {
        if (args[0].equals("fabric")) { FabricLauncher.launch(); } else {
            NeoForgeLauncher.launch();
        }
        // The session is a class of its own, so no game class loads before the launcher has booted Mixin.
        new Session().run();
    }
}
