// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Draws by printing: one line for each fill and each text, with position and colour. */
public class GuiGraphics {
    public int m_280182_() {
        return 427;
    }

    public int m_280206_() {
        return 240;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, colour);
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        System.out.printf("text \"%s\" at %d,%d #%06X%n", text, x, y, colour);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, colour, shadow);
    }
}
