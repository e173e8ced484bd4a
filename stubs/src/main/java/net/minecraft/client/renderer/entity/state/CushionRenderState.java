// Stand-in for Minecraft's CushionRenderState: what a frame needs of the cushion.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.core.Direction;

public class CushionRenderState {
    public Direction direction = Direction.SOUTH;
    public int lightCoords;
    public int outlineColor;
}
