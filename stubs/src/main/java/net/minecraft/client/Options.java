// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92099_ = new KeyMapping("key.playerlist", GLFW.GLFW_KEY_TAB, "key.categories.multiplayer");
    /** Every key mapping: the vanilla ones and those that mods registered. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92099_));
}
