// Stand-in for Minecraft's CameraRenderState: the host's camera is not modelled.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
