// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(Level level, double x, double y, double z) { super(EntityTypes.LIGHTNING_BOLT, level, x, y, z); }
}
