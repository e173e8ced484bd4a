/*
 * Checks the NeoForge build: that it starts through its mod classes, that placing goes through the
 * entity-interact event and breaking drops the item, and that the handshake admits only clients
 * with the mod. Each test that touches the world builds its own level, player and cushion. The
 * handshake test works on the shared client from Minecraft.getInstance(), so its later assertions
 * depend on the connect calls before them.
 */
package net.lorviro.cushion_display.neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.decoration.Cushion;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.lorviro.cushion_display.client.CushionDisplayRenderer;
import net.lorviro.cushion_display.display.CushionDisplays;
import net.lorviro.cushion_display.neoforge.platform.NeoForgePlatformHelper;
import net.lorviro.cushion_display.network.HandshakePayload;
import net.lorviro.cushion_display.platform.ClientServices;
import net.lorviro.cushion_display.platform.Services;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NeoForgeCushionTest {
    @Test
    void startsThroughTheModClasses() {
        assertInstanceOf(NeoForgePlatformHelper.class, Services.PLATFORM);
        assertTrue(Services.PLATFORM.isModLoaded("cushion_display"));
        assertTrue(Services.PLATFORM.isDevelopmentEnvironment());
        assertInstanceOf(CushionDisplayRenderer.class, EntityRenderers.create(EntityTypes.CUSHION, new EntityRendererProvider.Context()));
    }

    @Test
    void placesThroughTheCancelledInteractEventAndDropsWhenBroken() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Cushion cushion = new Cushion(level, 0, 0, 0, Direction.NORTH);
        level.addFreshEntity(cushion);
        player.sneaking = true;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item("diamond", false), 2));
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, cushion));
        // An uncancelled event maps to null and fails; a cancelled one must carry SUCCESS, the
        // result the registered listener handed back.
        assertEquals(InteractionResult.SUCCESS, event.isCanceled() ? event.getCancellationResult() : null);
        // One of the two diamonds is placed, so the cushion shows a stack of 1.
        assertEquals("1 diamond", CushionDisplays.getDisplayedItem(cushion).toString());

        cushion.destroy(player);
        // The cast expects the dropped stack of 1 to be the first entity left in the level.
        assertEquals("1 diamond", ((ItemEntity) level.entities.getFirst()).getItem().toString());
        assertEquals("nothing", CushionDisplays.getDisplayedItem(cushion).toString());
    }

    @Test
    void admitsOnlyClientsWithTheModAndTellsThemTheirServerHasIt() {
        assertEquals(HandshakePayload.MISSING_ON_CLIENT, new MinecraftServer(true).connect(false).disconnectReason);
        assertNull(new MinecraftServer(true).connect(true).disconnectReason);
        assertTrue(ClientServices.CLIENT.isConnectedToModdedServer());
        // Each connect replaces the client's connection, so the answer follows the latest call.
        new MinecraftServer(false).connect(true);
        assertFalse(ClientServices.CLIENT.isConnectedToModdedServer());
        // With no connection at all the check must answer false rather than fail.
        Minecraft.getInstance().connection = null;
        assertFalse(ClientServices.CLIENT.isConnectedToModdedServer());
    }
}
