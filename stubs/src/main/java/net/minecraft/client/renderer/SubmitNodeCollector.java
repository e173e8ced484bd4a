// Stand-in for Minecraft's SubmitNodeCollector: records each submitted item, its pose, and where its model box ends up.
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class SubmitNodeCollector {
    public record Node(ItemStack item, Matrix4f pose, AABB box) {
    }

    public final List<Node> nodes = new ArrayList<>();

    public void submitItem(ItemStack item, Matrix4f pose, AABB model) {
        Vector3f min = new Vector3f();
        Vector3f max = new Vector3f();
        pose.transformAab((float) model.minX, (float) model.minY, (float) model.minZ,
                (float) model.maxX, (float) model.maxY, (float) model.maxZ, min, max);
        nodes.add(new Node(item, new Matrix4f(pose), new AABB(min.x, min.y, min.z, max.x, max.y, max.z)));
    }
}
