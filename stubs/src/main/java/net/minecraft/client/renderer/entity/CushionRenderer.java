// Stand-in for Minecraft's CushionRenderer: the plain cushion, whose model is not modelled.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.CushionRenderState;
import net.minecraft.world.entity.decoration.Cushion;

public class CushionRenderer extends EntityRenderer<Cushion, CushionRenderState> {
    public CushionRenderer(EntityRendererProvider.Context context) { super(context); }
    public CushionRenderState createRenderState() { return new CushionRenderState(); }

    public void extractRenderState(Cushion cushion, CushionRenderState state, float partialTicks) {
        state.direction = cushion.getDirection();
    }
}
