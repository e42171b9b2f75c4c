// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.common;

/** A config layout; the stand-in's holds no values, as the mod defines none. */
public class ForgeConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
