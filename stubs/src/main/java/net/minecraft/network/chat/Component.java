// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text of this component and all that is appended to it. */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
