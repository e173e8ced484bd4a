// Stand-in for Minecraft's EntityTypes: the types the mod and the host use.
package net.minecraft.world.entity;

import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public final class EntityTypes {
    public static final EntityType<Cushion> CUSHION = new EntityType<>("cushion", 1.0f, 0.375f);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", 0.25f, 0.25f);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6f, 1.8f);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", 0.0f, 0.0f);
}
