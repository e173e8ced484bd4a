// Stand-in for Minecraft's Prediction: which side changes an inventory.
package net.minecraft.util;

public enum Prediction {
    SERVER_ONLY
}
