// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final UUID id;
    private final String name;

    public Entity(Level level, UUID id, String name) {
        this.level = level;
        this.id = id;
        this.name = name;
    }

    public UUID m_20148_() {
        return id;
    }

    /**
     * Always the fixed name; the real game uses a custom name or the entity type's description.
     */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }
}
