// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
