// The example's play session: what a player does, and after each step what the player would see.
package stubs;

import java.util.*;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.Prediction;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

final class Session {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final List<Cushion> cushions = new ArrayList<>();
    private final EntityRenderer<Cushion, ?> renderer = EntityRenderers.create(EntityTypes.CUSHION, new EntityRendererProvider.Context());

    void run() {
        MinecraftServer server = new MinecraftServer(true);
        for (boolean modded : new boolean[] {false, true}) {
            Component reason = server.connect(modded).disconnectReason;
            System.out.println("A client " + (modded ? "with" : "without") + " the mod joins: " + (reason == null ? "stays" : "disconnected, " + reason.text()));
        }

        Cushion single = cushion(0, 0, Direction.NORTH);
        for (int i = 0; i < 3; i++) {
            cushion(4, i * 0.375, Direction.EAST);
        }
        Item diamond = new Item("diamond", false);
        player.setItemInHand(MAIN_HAND, new ItemStack(diamond, 16));
        player.sneaking = true;
        step("Sneak-use the bottom cushion of the stack (cushions 2-4) with 16 diamond: " + player.interactOn(cushions.get(1), MAIN_HAND));
        hold(new ItemStack(new Item("stone", true), 1));
        step("Sneak-use it with 1 stone: " + player.interactOn(cushions.get(1), MAIN_HAND));
        player.sneaking = false;
        step("Use it without sneaking: " + player.interactOn(cushions.get(1), MAIN_HAND));
        cushion(4, 3 * 0.375, Direction.EAST);
        step("Set cushion 5 on top of the stack");
        hold(ItemStack.EMPTY);
        player.sneaking = true;
        step("Sneak-use it with an empty hand: " + player.interactOn(cushions.get(1), MAIN_HAND));
        hold(player.getInventory().items.removeFirst());
        step("Sneak-use cushion 1 with the diamonds: " + player.interactOn(single, MAIN_HAND));
        single.destroy(new LightningBolt(level, 0, 0, 0));
        step("Lightning breaks cushion 1");

        Player client = new Player(new Level(true));
        client.sneaking = true;
        client.setItemInHand(MAIN_HAND, new ItemStack(diamond, 1));
        for (boolean modded : new boolean[] {true, false}) {
            new MinecraftServer(modded).connect(true);
            System.out.println("On a server " + (modded ? "with" : "without") + " the mod, a client's sneak-use gives "
                    + client.interactOn(new Cushion(client.level(), 0, 0, 0, Direction.NORTH), MAIN_HAND));
        }
    }

    private Cushion cushion(double x, double y, Direction facing) {
        Cushion cushion = new Cushion(level, x, y, 0, facing);
        cushions.add(cushion);
        level.addFreshEntity(cushion);
        return cushion;
    }

    // Switching hotbar slots: what was held goes back to the inventory.
    private void hold(ItemStack stack) {
        player.getInventory().placeItemBackInInventory(player.getItemInHand(MAIN_HAND), Prediction.SERVER_ONLY);
        player.setItemInHand(MAIN_HAND, stack);
    }

    private void step(String what) {
        System.out.println("\n> " + what + "\n  hand: " + player.getItemInHand(MAIN_HAND) + "; inventory: " + player.getInventory().items);
        for (Cushion cushion : cushions) {
            if (!cushion.isRemoved()) {
                SubmitNodeCollector frame = new SubmitNodeCollector();
                renderer.render(cushion, frame);
                System.out.print("  cushion " + (cushions.indexOf(cushion) + 1) + " shows " + cushion.attachments.values());
                frame.nodes.forEach(node -> System.out.printf("; drawn: %s, base %.3f above its feet, size %.3f x %.3f x %.3f", node.item(), node.box().minY,
                        node.box().maxX - node.box().minX, node.box().maxY - node.box().minY, node.box().maxZ - node.box().minZ));
                System.out.println();
            }
        }
        for (ItemEntity drop : level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9), drop -> true)) {
            System.out.printf("  dropped %s at height %.3f, invulnerable for %d ticks%n", drop.getItem(), drop.getY(), drop.invulnerableTime);
        }
        level.heard.forEach(heard -> System.out.println("  heard: " + heard));
        player.sent.forEach(sent -> System.out.println("  sent: " + sent));
        level.heard.clear();
        player.sent.clear();
    }
}
