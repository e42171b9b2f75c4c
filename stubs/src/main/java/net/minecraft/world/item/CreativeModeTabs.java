// Stand-in for Minecraft 1.20.1 (stubs/), not the real game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    /** The vanilla Tools &amp; Utilities tab. */
    public static final ResourceKey<CreativeModeTab> f_256869_ =
            new ResourceKey<>(new ResourceLocation("minecraft", "tools_and_utilities"));

    private CreativeModeTabs() {
    }
}
