// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls each listener whose parameter type accepts the event, in the order they were registered. */
    void post(Event event);
}
