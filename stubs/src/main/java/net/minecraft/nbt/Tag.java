// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.nbt;

import java.io.Serializable;

/** Saved data is written with Java serialization here, so every tag is Serializable. */
public interface Tag extends Serializable {
}
