// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Component label;
    private final OnPress onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private Button(Builder builder) {
        this.label = builder.label;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    public String label() {
        return label.getString();
    }

    public void press() {
        onPress.onPress(this);
    }

    /** Draws the bounds and the label. */
    public void render(GuiGraphics graphics, Font font) {
        // Draws a flat fill and puts the label at a fixed offset, where the game draws the button
        // texture and centres the label.
        graphics.m_280509_(x, y, x + width, y + height, 0xFF404040);
        graphics.m_280614_(font, label, x + 4, y + 6, 0xFFFFFF, false);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
