// Stand-in for Minecraft's Entity, with the attachment methods that Fabric API and NeoForge add to it.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

@SuppressWarnings("unchecked")
public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final double x, y, z;
    private boolean removed;
    public int invulnerableTime;

    public final List<Entity> passengers = new ArrayList<>();
    // Both loaders' attachments keep their values here, keyed by attachment type.
    public final Map<Object, Object> attachments = new HashMap<>();

    public Entity(EntityType<?> type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getY() { return y; }
    public BlockPos getPos() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float getBbHeight() { return type.height(); }

    public AABB getBoundingBox() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public boolean isRemoved() { return removed; }
    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean isVehicle() { return !passengers.isEmpty(); }
    /**
     * Ignores volume and pitch and only records the sound, where the game plays it to nearby
     * players.
     */
    public void playSound(String sound, float volume, float pitch) { level.heard.add("sound " + sound + " from " + type.name()); }

    public void gameEvent(GameEvent event, Entity cause) { level.heard.add("game event " + event + " by " + cause.getType().name()); }

    /**
     * Spawns even an empty stack, with no pickup delay, where the game returns null for an empty
     * stack.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    // The vanilla use of an entity, which a sneaking player gets when no mod takes it.
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public <T> T getAttached(AttachmentType<T> type) { return (T) attachments.get(type); }
    public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }
    public <T> T removeAttached(AttachmentType<T> type) { return (T) attachments.remove(type); }
    /**
     * A null value stays stored and counts as attached, where Fabric API removes the attachment.
     */
    public <T> T setAttached(AttachmentType<T> type, T value) { return (T) attachments.put(type, value); }

    public <T> T getExistingDataOrNull(Supplier<?> type) { return (T) attachments.get(type.get()); }
    public boolean hasData(Supplier<?> type) { return attachments.containsKey(type.get()); }
    public <T> T removeData(Supplier<?> type) { return (T) attachments.remove(type.get()); }
    public <T> T setData(Supplier<?> type, T value) { return (T) attachments.put(type.get(), value); }
}
