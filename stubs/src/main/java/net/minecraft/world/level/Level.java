// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;

    /** A client level has no server. */
    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }
}
