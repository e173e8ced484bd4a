// Stand-in for Minecraft's PoseStack: a stack of JOML matrices that really multiply.
package com.mojang.blaze3d.vertex;

import java.util.*;

import com.mojang.math.Axis;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }
    /**
     * Bare matrix here; Minecraft's last() gives a Pose with normals.
     */
    public Matrix4f last() { return poses.peek(); }
    public void pushPose() { poses.push(new Matrix4f(last())); }
    public void popPose() { poses.pop(); }
    public void translate(float x, float y, float z) { last().translate(x, y, z); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }
    public void rotateDegrees(Axis axis, float degrees) { last().rotate(axis.rotation((float) Math.toRadians(degrees))); }
}
