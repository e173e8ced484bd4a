// Stand-in for NeoForge's AttachmentType: saving and syncing are not modelled, so the builder only chains.
package net.neoforged.neoforge.attachment;

import java.util.function.*;

public final class AttachmentType<T> {
    /**
     * The default supplier is ignored here.
     */
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(); }

    public static final class Builder<T> {
        public Builder<T> serialize(Object codec, Predicate<? super T> shouldSerialize) { return this; }
        public Builder<T> sync(Object streamCodec) { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(); }
    }
}
