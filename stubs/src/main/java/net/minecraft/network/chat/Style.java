// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.network.chat;

public record Style(TextColor color, boolean bold) {
    public static final Style f_131099_ = new Style(null, false);

    public Style m_131148_(TextColor color) {
        return new Style(color, bold);
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold);
    }
}
