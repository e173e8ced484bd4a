// Stand-in for Fabric API's AttachmentRegistry: saving and syncing are not modelled, so the builder only chains.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        consumer.accept(new Builder<>());
        return new AttachmentType<>(id);
    }

    public static final class Builder<A> {
        public Builder<A> persistent(Object codec) { return this; }
        public Builder<A> syncWith(Object streamCodec, AttachmentSyncPredicate predicate) { return this; }
    }
}
