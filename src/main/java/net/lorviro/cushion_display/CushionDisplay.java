package net.lorviro.cushion_display;

import net.minecraft.resources.Identifier;
import net.lorviro.cushion_display.display.CushionInteractions;
import net.lorviro.cushion_display.display.CushionStacks;
import net.lorviro.cushion_display.platform.Services;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-agnostic entry point for Cushion Display.
 */
public final class CushionDisplay {
    public static final String MOD_ID = "cushion_display";
    public static final String MOD_NAME = "Cushion Display";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    private CushionDisplay() {}

    /**
     * Common initialisation: registers data attachments and the handshake, and
     * wires the loader-specific event listeners to the cross-platform handlers.
     */
    public static void init() {
        // Attachments and the handshake are registered before the listeners are wired, so the
        // handlers never run against unregistered data or network state.
        Services.DATA.registerAttachments();
        Services.NETWORK.registerHandshake();

        // Interaction handling is shared by every loader; only the listener registration differs
        // per platform.
        Services.EVENTS.registerEntityInteractListener(CushionInteractions::onInteract);
        // Runs on every server-side entity join so stacks rebuilt from saved chunks move their
        // item to the top.
        Services.EVENTS.registerEntityJoinListener(CushionStacks::onEntityJoinServerLevel);

        LOG.info("{} initialised on {}", MOD_NAME, Services.PLATFORM.getPlatformName());
    }

    /** Convenience accessor for the {@code cushion_display:<path>} identifier. */
    public static Identifier id(String path) {
        // For example, id("displayed_item") yields cushion_display:displayed_item.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
