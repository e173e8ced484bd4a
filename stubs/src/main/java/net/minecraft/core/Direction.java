// Stand-in for Minecraft's Direction: the horizontal facings and their yaw.
package net.minecraft.core;

public enum Direction {
    SOUTH, WEST, NORTH, EAST;

    public float toYRot() { return ordinal() * 90.0f; }
}
