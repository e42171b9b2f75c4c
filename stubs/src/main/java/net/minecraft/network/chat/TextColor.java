// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb);
    }
}
