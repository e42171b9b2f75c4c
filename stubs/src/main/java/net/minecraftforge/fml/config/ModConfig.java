// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
