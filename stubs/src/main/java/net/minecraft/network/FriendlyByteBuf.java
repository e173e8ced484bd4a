// Stand-in for Minecraft's FriendlyByteBuf: no wire format is modelled, so it holds nothing.
package net.minecraft.network;

public class FriendlyByteBuf {
}
