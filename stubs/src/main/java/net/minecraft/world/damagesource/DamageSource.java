// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** entity is who is responsible for the damage, or null. */
public record DamageSource(Entity entity) {
    public Entity m_7639_() {
        return entity;
    }
}
