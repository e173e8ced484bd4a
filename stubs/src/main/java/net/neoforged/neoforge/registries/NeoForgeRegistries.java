// Stand-in for NeoForge's registries: entries by identifier.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class NeoForgeRegistries {
    /**
     * A plain map here; NeoForge's is a Registry.
     */
    public static final Map<Identifier, AttachmentType<?>> ATTACHMENT_TYPES = new HashMap<>();
}
