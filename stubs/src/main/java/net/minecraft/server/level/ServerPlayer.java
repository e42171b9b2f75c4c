// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, UUID id, String name) {
        super(level, id, name);
    }
}
