// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The stand-in writes no config files: a spec with no values has nothing to write. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }
}
