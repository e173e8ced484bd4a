// The example's play session: what a player does, and after each step what the player would see.
package stubs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerConfigurationPacketListenerImpl;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

final class Session {
    private static final Item DIAMOND = new Item("diamond", false);
    private static final Item STONE = new Item("stone", true);

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final List<Cushion> cushions = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final EntityRenderer<Cushion, ?> renderer = EntityRenderers.create(EntityTypes.CUSHION, new EntityRendererProvider.Context());

    void run() {
        MinecraftServer server = new MinecraftServer(true);
        System.out.println("A client without the mod joins: " + outcome(server.connect(false)));
        System.out.println("A client with the mod joins: " + outcome(server.connect(true)));

        Cushion single = cushion("single cushion", 0, 0, Direction.NORTH);
        for (int i = 0; i < 3; i++) {
            cushion("stack cushion " + (i + 1), 4, i * 0.375, Direction.EAST);
        }
        player.setItemInHand(MAIN_HAND, new ItemStack(DIAMOND, 16));
        player.sneaking = true;
        step("Sneak-use the stack's bottom cushion holding 16 diamond", player.interactOn(cushions.get(1), MAIN_HAND));
        hold(new ItemStack(STONE, 1));
        step("Sneak-use it again holding 1 stone", player.interactOn(cushions.get(1), MAIN_HAND));
        hold(ItemStack.EMPTY);
        step("Sneak-use it with an empty hand", player.interactOn(cushions.get(3), MAIN_HAND));
        player.sneaking = false;
        step("Use it without sneaking", player.interactOn(cushions.get(3), MAIN_HAND));
        player.sneaking = true;
        step("Sneak-use it holding the stone", player.interactOn(cushions.get(3), MAIN_HAND));
        cushion("new top cushion", 4, 3 * 0.375, Direction.EAST);
        step("A new cushion is set on top of the stack", null);
        hold(player.getInventory().items.removeFirst());
        step("Sneak-use the single cushion holding the diamonds", player.interactOn(single, MAIN_HAND));
        single.destroy(player);
        step("The player breaks the single cushion", null);
        cushions.getLast().destroy(new LightningBolt(level, 0, 0, 0));
        step("Lightning breaks the stack's top cushion", null);

        Level clientLevel = new Level(true);
        Player clientPlayer = new Player(clientLevel);
        clientPlayer.sneaking = true;
        clientPlayer.setItemInHand(MAIN_HAND, new ItemStack(DIAMOND, 1));
        Cushion seen = new Cushion(clientLevel, 0, 0, 0, Direction.NORTH);
        server.connect(true);
        System.out.println("On the client, on a server with the mod, a sneak-use gives " + clientPlayer.interactOn(seen, MAIN_HAND));
        new MinecraftServer(false).connect(true);
        System.out.println("On the client, on a server without the mod, a sneak-use gives " + clientPlayer.interactOn(seen, MAIN_HAND));
    }

    private static String outcome(ServerConfigurationPacketListenerImpl connection) {
        return connection.disconnectReason == null ? "stays" : "disconnected: " + connection.disconnectReason.text();
    }

    private Cushion cushion(String name, double x, double y, Direction facing) {
        Cushion cushion = new Cushion(level, x, y, 0, facing);
        cushions.add(cushion);
        names.add(name);
        level.addFreshEntity(cushion);
        return cushion;
    }

    // Switching hotbar slots: what was held goes back to the inventory.
    private void hold(ItemStack stack) {
        if (!player.getItemInHand(MAIN_HAND).isEmpty()) {
            player.getInventory().placeItemBackInInventory(player.getItemInHand(MAIN_HAND), Prediction.SERVER_ONLY);
        }
        player.setItemInHand(MAIN_HAND, stack);
    }

    private void step(String what, InteractionResult result) {
        System.out.println();
        System.out.println("> " + what + (result == null ? "" : ": " + result));
        System.out.println("  hand: " + player.getItemInHand(MAIN_HAND) + "; inventory: " + player.getInventory().items);
        for (int i = 0; i < cushions.size(); i++) {
            Cushion cushion = cushions.get(i);
            if (cushion.isRemoved()) {
                continue;
            }
            SubmitNodeCollector frame = new SubmitNodeCollector();
            renderer.render(cushion, frame);
            System.out.println("  " + names.get(i) + " shows " + (cushion.attachments.isEmpty() ? "nothing" : cushion.attachments.values().iterator().next())
                    + frame.nodes.stream().map(node -> drawn(node.item(), node.box())).reduce("", String::concat));
        }
        for (ItemEntity drop : level.getEntitiesOfClass(ItemEntity.class, new AABB(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3), drop -> true)) {
            System.out.printf("  dropped %s at height %.3f, invulnerable for %d ticks%n", drop.getItem(), drop.getY(), drop.invulnerableTime);
            drop.discard();
        }
        level.heard.forEach(heard -> System.out.println("  heard: " + heard));
        player.sent.forEach(sent -> System.out.println("  sent: " + sent));
        level.heard.clear();
        player.sent.clear();
    }

    private static String drawn(ItemStack item, AABB box) {
        return String.format("; drawn: %s, its base %.3f above the cushion's feet, %.3f x %.3f x %.3f",
                item, box.minY, box.maxX - box.minX, box.maxY - box.minY, box.maxZ - box.minZ);
    }
}
