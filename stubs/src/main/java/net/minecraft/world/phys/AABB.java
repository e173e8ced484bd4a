// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import org.joml.Vector3d;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public double getZsize() { return maxZ - minZ; }
    /**
     * Returns a JOML vector, where the game returns its own Vec3.
     */
    public Vector3d getCenter() { return new Vector3d((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

    public AABB expandTowards(double x, double y, double z) {
        return new AABB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
