// Stand-in for Minecraft's ServerPlayer: keeps what the server sent about the player.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> sent = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public void swingAndResetAttackStrength(InteractionHand hand, String animation, boolean toSelf) {
        sent.add("swing " + hand + " " + animation + (toSelf ? " to everyone" : " to others"));
    }
}
