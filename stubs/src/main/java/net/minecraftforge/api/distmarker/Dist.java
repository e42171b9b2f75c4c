// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
