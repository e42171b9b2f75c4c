// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    /** The game bus; the stand-in game starts each game with a new one. */
    public static IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
