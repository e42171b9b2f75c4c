// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.eventbus.api;

public class Event {
}
