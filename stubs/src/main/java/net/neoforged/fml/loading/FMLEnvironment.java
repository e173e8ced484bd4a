// Stand-in for NeoForge's FMLEnvironment: set by the stand-in launcher.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
    public static boolean production;

    public static boolean isProduction() { return production; }
}
