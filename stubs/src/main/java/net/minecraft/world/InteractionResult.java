// Stand-in for Minecraft's InteractionResult: pass, or success with how the hand swings.
package net.minecraft.world;

public interface InteractionResult {
    InteractionResult PASS = new InteractionResult() {
        public String toString() { return "PASS"; }
    };
    Success SUCCESS = new Success(SwingSource.SERVER, true);

    enum SwingSource { NONE, PREDICTED, SERVER }

    record Success(SwingSource swingSource, boolean wasItemInteraction) implements InteractionResult {
        public boolean shouldSwing() { return swingSource != SwingSource.NONE; }
        public String toString() { return "SUCCESS"; }
    }
}
