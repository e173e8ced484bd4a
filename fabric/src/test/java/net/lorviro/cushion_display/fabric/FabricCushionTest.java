/*
 * Exercises the mod's Fabric side through sneak-use of cushions: placing, taking and swapping a
 * held item, the uses it leaves to vanilla, stacked cushions, drops on breaking, drawing, and the
 * connection handshake. JUnit makes a new instance for each test, so every test starts with a
 * fresh level, server player, cushion at height 0 and renderer. use() sets sneaking and the held
 * stack before interactOn. shown() folds displayed items, main hand and inventory into one string
 * for the assertions. Client state reached through Minecraft.getInstance() is shared across tests
 * instead, so the handshake assertions depend on the connect calls made before them.
 */
package net.lorviro.cushion_display.fabric;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.lorviro.cushion_display.client.CushionDisplayRenderer;
import net.lorviro.cushion_display.display.CushionDisplays;
import net.lorviro.cushion_display.fabric.platform.FabricPlatformHelper;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.ClientServices;
import net.lorviro.cushion_display.platform.Services;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

class FabricCushionTest {
    /**
     * Only the second argument differs between these two; the drawing test shows DIAMOND lying as
     * a flat sprite and STONE standing as a block.
     */
    static final Item DIAMOND = new Item("diamond", false);
    static final Item STONE = new Item("stone", true);

    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final Cushion cushion = cushion(0);
    /**
     * One renderer serves every frame() call in a test, so the state it reuses carries over from
     * cushion to cushion, which the drawing test checks.
     */
    final EntityRenderer<Cushion, ?> renderer = EntityRenderers.create(EntityTypes.CUSHION, new EntityRendererProvider.Context());

    /**
     * Adding through the level lets join listeners see the cushion; the stacking tests place
     * cushions 0.375 apart, each resting on the one below.
     */
    Cushion cushion(double y) {
        Cushion added = new Cushion(level, 0, y, 0, Direction.EAST);
        level.addFreshEntity(added);
        return added;
    }

    /**
     * Sneaking is set first because a plain interactOn with the same item passes, as
     * leavesVanillaUsesAlone shows.
     */
    InteractionResult use(Player user, Entity target, InteractionHand hand, ItemStack held) {
        user.sneaking = true;
        user.setItemInHand(hand, held);
        return user.interactOn(target, hand);
    }

    /**
     * For a shown diamond, 15 diamonds in hand and an empty inventory this gives "[1 diamond] 15
     * diamond []".
     */
    String shown(Cushion... shownOn) {
        return Arrays.stream(shownOn).map(each -> CushionDisplays.getDisplayedItem(each).toString()).toList() + " " + player.getItemInHand(MAIN_HAND) + " " + player.getInventory().items;
    }

    /**
     * Looks in a box around the cushion column, leaves out dropped cushion items, and reports each
     * stack with its height and invulnerableTime.
     */
    List<String> drops() {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, -1, -1, 1, 2, 1), drop -> drop.getItem().getItem() != Cushion.ITEM).stream()
                .map(drop -> drop.getItem() + " at " + drop.getY() + " for " + drop.invulnerableTime).toList();
    }

    /**
     * A fresh collector per call, so an empty list means this frame drew nothing.
     */
    List<SubmitNodeCollector.Node> frame(Cushion drawn) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.render(drawn, collector);
        return collector.nodes;
    }

    // The base height, the height and the depth of a drawn model box.
    static String box(AABB box) {
        // A box from y 0.376 to 0.407 and z 0.25 to 0.75 prints "0.376 0.031 0.500".
        return String.format("%.3f %.3f %.3f", box.minY, box.maxY - box.minY, box.maxZ - box.minZ);
    }

    @Test
    void startsThroughFabricEntrypoints() {
        // Services finds this helper through META-INF/services, and the mod and development
        // answers come from FabricLoader as the launch left it.
        assertInstanceOf(FabricPlatformHelper.class, Services.PLATFORM);
        assertTrue(Services.PLATFORM.isModLoaded("cushion_display"));
        assertTrue(Services.PLATFORM.isDevelopmentEnvironment());
        assertInstanceOf(CushionDisplayRenderer.class, renderer);
    }

    @Test
    void placesOneItemAndSendsTheTriggerWithTheItemBeforeTheChange() {
        assertEquals(SUCCESS, use(player, cushion, MAIN_HAND, new ItemStack(DIAMOND, 16)));
        assertEquals("[1 diamond] 15 diamond []", shown(cushion));
        assertEquals(List.of("sound entity.item_frame.add_item from cushion", "game event BLOCK_CHANGE by player"), level.heard);
        // The advancement carries the stack of 16, the held item as it was before one was placed.
        assertEquals(List.of("advancement player_interacted_with_entity with 16 diamond on cushion", "swing MAIN_HAND swing to everyone"), player.sent);
    }

    @Test
    void takesTheItemBackIntoTheHand() {
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(DIAMOND, 1));
        assertEquals(SUCCESS, use(player, cushion, MAIN_HAND, ItemStack.EMPTY));
        assertEquals("[nothing] 1 diamond []", shown(cushion));
        assertEquals("sound entity.item_frame.remove_item from cushion", level.heard.getFirst());
        // The swing carries the empty hand used, not the item taken.
        assertEquals("swing MAIN_HAND none to everyone", player.sent.getLast());
    }

    @Test
    void swapsGivingTheOldItemToAnEmptiedHandElseTheInventory() {
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(DIAMOND, 1));
        // The hand keeps one of the two stones, so the diamond taken off goes to the inventory.
        use(player, cushion, MAIN_HAND, new ItemStack(STONE, 2));
        assertEquals("[1 stone] 1 stone [1 diamond]", shown(cushion));
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(DIAMOND, 1));
        // This uses up the hand's last stone, so the diamond taken off fills that emptied hand and
        // the inventory stays as it was.
        use(player, cushion, MAIN_HAND, player.getItemInHand(MAIN_HAND));
        assertEquals("[1 stone] 1 diamond [1 diamond]", shown(cushion));
    }

    @Test
    void leavesVanillaUsesAlone() {
        ItemStack diamond = new ItemStack(DIAMOND, 1);
        player.setItemInHand(MAIN_HAND, diamond);
        // Each PASS here is a case the mod leaves alone: no sneaking, the off hand, a target that
        // is not a cushion, an empty hand on an empty cushion, a player who may not build, and a
        // spectator.
        assertEquals(PASS, player.interactOn(cushion, MAIN_HAND));
        assertEquals(PASS, use(player, cushion, InteractionHand.OFF_HAND, diamond));
        assertEquals(PASS, use(player, new LightningBolt(level, 0, 0, 0), MAIN_HAND, diamond));
        assertEquals(PASS, use(player, cushion, MAIN_HAND, ItemStack.EMPTY));
        player.mayBuild = false;
        assertEquals(PASS, use(player, cushion, MAIN_HAND, diamond));
        player.mayBuild = true;
        player.spectator = true;
        assertEquals(PASS, use(player, cushion, MAIN_HAND, diamond));
        assertEquals("[nothing] 1 diamond []", shown(cushion));

        // A use in a client-side level passes as well, even after the client has connected.
        Level clientLevel = new Level(true);
        Cushion seen = new Cushion(clientLevel, 0, 0, 0, Direction.NORTH);
        new MinecraftServer(false).connect(true);
        assertEquals(PASS, use(new Player(clientLevel), seen, MAIN_HAND, diamond));
    }

    @Test
    void actsOnTheTopAndMovesOnlyTheNearestLowerItemUpOnJoin() {
        Cushion middle = cushion(0.375);
        Cushion top = cushion(0.75);
        // Use on the bottom cushion places the diamond on the top of the stack, at 0.75.
        use(player, cushion, MAIN_HAND, new ItemStack(DIAMOND, 2));
        assertEquals("[nothing, nothing, 1 diamond] 1 diamond []", shown(cushion, middle, top));
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(STONE, 1));
        // This join moves the diamond from 0.75 up to 1.125; the stone at 0 is not the nearest
        // lower item, so it stays.
        Cushion newTop = cushion(1.125);
        // A cushion joining below must not move the stone over the shown diamond.
        cushion(-0.375);
        assertEquals("[1 stone, nothing, nothing, 1 diamond] 1 diamond []", shown(cushion, middle, top, newTop));
    }

    @Test
    void breakingDropsTheItemUnlessDropsAreOffOrTheBreakerIsCreative() {
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(DIAMOND, 1));
        cushion.destroy(player);
        Cushion struck = cushion(1);
        CushionDisplays.setDisplayedItem(struck, new ItemStack(STONE, 1));
        struck.destroy(new LightningBolt(level, 0, 0, 0));
        // Each drop appears 0.375 above its cushion's base, and only the one broken by lightning
        // is given an invulnerableTime of 20.
        assertEquals(List.of("1 diamond at 0.375 for 0", "1 stone at 1.375 for 20"), drops());
        // Clearing the level leaves drops() with only what the creative and no-drops breaks spawn.
        level.entities.clear();

        Cushion creative = cushion(0);
        CushionDisplays.setDisplayedItem(creative, new ItemStack(DIAMOND, 1));
        player.creative = true;
        creative.destroy(player);
        Cushion noDrops = cushion(0);
        CushionDisplays.setDisplayedItem(noDrops, new ItemStack(DIAMOND, 1));
        level.getGameRules().set(GameRules.ENTITY_DROPS, false);
        // Broken by no entity at all, with the entity drops rule off.
        noDrops.destroy(null);
        assertEquals(List.of(), drops());
        // Every cushion loses its item, whether that item dropped or not.
        assertEquals("[nothing, nothing, nothing, nothing] nothing []", shown(cushion, struck, creative, noDrops));
    }

    @Test
    void drawsOnTheTopCushionOnlyFlatItemsLyingAndBlocksStandingTurnedToTheFacing() {
        CushionDisplays.setDisplayedItem(cushion, new ItemStack(DIAMOND, 1));
        SubmitNodeCollector.Node flat = frame(cushion).getFirst();
        assertEquals("0.376 0.031 0.500", box(flat.box()));
        // The sprite's top and the block's front point the way the cushion faces.
        assertEquals(0.5, flat.pose().transformDirection(new Vector3f(0, 1, 0)).x, 1e-5);

        CushionDisplays.setDisplayedItem(cushion, new ItemStack(STONE, 1));
        SubmitNodeCollector.Node block = frame(cushion).getFirst();
        assertEquals("0.376 0.750 0.750", box(block.box()));
        // The model's z axis lands on +x scaled by 0.75, the block's height and depth.
        assertEquals(0.75, block.pose().transformDirection(new Vector3f(0, 0, 1)).x, 1e-5);

        // The box used for culling ends between 0.87 and 0.88 in height.
        assertTrue(renderer.shouldRender(cushion, new AABB(-1, 0.8, -1, 1, 0.87, 1)));
        assertFalse(renderer.shouldRender(cushion, new AABB(-1, 0.88, -1, 1, 2, 1)));

        Cushion top = cushion(0.375);
        CushionDisplays.setDisplayedItem(top, new ItemStack(DIAMOND, 1));
        // The top cushion draws its diamond as one node.
        assertEquals(1, frame(top).size());
        // The renderer's state is reused, so the top's model must not carry over.
        assertEquals(List.of(), frame(cushion));
        top.passengers.add(player);
        // A cushion with a passenger draws no item.
        assertEquals(List.of(), frame(top));
    }

    @Test
    void admitsOnlyClientsWithTheModAndTellsThemTheirServerHasIt() {
        assertEquals(HandshakePayload.MISSING_ON_CLIENT, new MinecraftServer(true).connect(false).disconnectReason);
        assertNull(new MinecraftServer(true).connect(true).disconnectReason);
        // Each connect replaces the client's connection, so this answer follows the latest call.
        assertTrue(ClientServices.CLIENT.isConnectedToModdedServer());
        new MinecraftServer(false).connect(true);
        assertFalse(ClientServices.CLIENT.isConnectedToModdedServer());
        // With no connection at all the check must answer false rather than fail.
        Minecraft.getInstance().connection = null;
        assertFalse(ClientServices.CLIENT.isConnectedToModdedServer());
    }
}
