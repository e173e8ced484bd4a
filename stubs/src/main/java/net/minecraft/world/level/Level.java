// Stand-in for Minecraft's Level: its entities, game rules, world border, and what a player nearby would hear.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private final boolean clientSide;

    private final GameRules gameRules = new GameRules();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> heard = new ArrayList<>();
    public double borderSize = 6.0e7;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public GameRules getGameRules() { return gameRules; }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        // Posted only after the entity is added, where NeoForge posts it first so that cancelling
        // keeps the entity out.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    // Only the world border limits interaction here.
    public boolean mayInteract(Entity entity, BlockPos pos) {
        return Math.max(Math.abs(pos.x() + 0.5), Math.abs(pos.z() + 0.5)) < borderSize / 2;
    }
}
