// Stand-in for Minecraft's Item: a name, and whether it is a block (drawn as a cube) or a flat sprite.
package net.minecraft.world.item;

public record Item(String name, boolean block) {
}
