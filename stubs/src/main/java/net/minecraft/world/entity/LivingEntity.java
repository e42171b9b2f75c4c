// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    public LivingEntity(Level level, UUID id, String name) {
        super(level, id, name);
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Not clamped to the range zero through max health, as the real setter is.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
