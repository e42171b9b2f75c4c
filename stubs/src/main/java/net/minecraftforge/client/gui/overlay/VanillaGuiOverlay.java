// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/** The vanilla overlays, in drawing order; the stand-in draws none of their own content. */
public enum VanillaGuiOverlay {
    HOTBAR, CHAT_PANEL, PLAYER_LIST;

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));
    }
}
