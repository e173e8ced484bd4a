// Stand-in for Minecraft's Cushion: an entity facing one way, which drops its own item when broken.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.jspecify.annotations.Nullable;

public class Cushion extends Entity {
    public static final Item ITEM = new Item("cushion", false);
    private final Direction direction;

    public Cushion(Level level, double x, double y, double z, Direction direction) {
        super(EntityTypes.CUSHION, level, x, y, z);
        this.direction = direction;
    }

    public Direction getDirection() { return direction; }

    // The host breaking the cushion, as the game does when it is hit or struck.
    public void destroy(@Nullable Entity causedBy) {
        discard();
        dropItem((ServerLevel) level(), causedBy);
    }

    public void dropItem(ServerLevel level, @Nullable Entity causedBy) {
        if (level.getGameRules().get(GameRules.ENTITY_DROPS) && !(causedBy instanceof Player player && player.hasInfiniteMaterials())) {
            spawnAtLocation(level, new ItemStack(ITEM, 1), 0.0f);
        }
    }
}
