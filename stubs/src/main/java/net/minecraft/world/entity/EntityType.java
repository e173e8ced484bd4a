// Stand-in for Minecraft's EntityType: a name and the size of the entity's box.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String name, float width, float height) {
}
