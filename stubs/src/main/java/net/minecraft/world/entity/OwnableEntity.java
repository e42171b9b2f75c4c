// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();
}
