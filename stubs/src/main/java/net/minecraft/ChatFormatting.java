// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_GRAY, GOLD, GRAY, LIGHT_PURPLE, RED, WHITE, YELLOW, RESET
}
