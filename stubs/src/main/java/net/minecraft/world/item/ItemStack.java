// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.item;

/** item is null for an empty hand. */
public record ItemStack(Item item) {
}
