// Stand-in for Minecraft's CushionRenderState: the cushion's facing.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.core.Direction;

public class CushionRenderState extends EntityRenderState {
    public Direction direction = Direction.SOUTH;
}
