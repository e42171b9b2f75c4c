// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

/**
 * Not abstract here, unlike the game's Mob.
 */
public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(Level level, String name) {
        super(level, UUID.randomUUID(), name);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
