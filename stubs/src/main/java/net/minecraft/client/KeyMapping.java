// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.client;

/**
 * A key (a GLFW key code): presses queue clicks for consumeClick, holding it makes it down. The name
 * and category only label the controls screen, which the stand-in lacks.
 */
public class KeyMapping {
    private final int key;
    private int clicks;
    private boolean down;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public boolean m_90857_() {
        return down;
    }

    public int key() {
        return key;
    }

    public void click() {
        clicks++;
    }

    public void setDown(boolean down) {
        if (down && !this.down) clicks++;
        this.down = down;
    }
}
