// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.resources;

/** Names a registry or one of its entries; the mod compares keys by identity. */
public record ResourceKey<T>(ResourceLocation location) {
}
