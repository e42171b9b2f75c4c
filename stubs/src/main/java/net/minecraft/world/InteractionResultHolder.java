// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world;

/** What a use gives back: the held object and whether the use was taken. */
public record InteractionResultHolder<T>(T object, boolean success) {
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(object, true);
    }
}
