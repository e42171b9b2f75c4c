// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT, PLAY_TO_SERVER
}
