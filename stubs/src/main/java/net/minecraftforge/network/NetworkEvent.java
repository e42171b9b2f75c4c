// Stand-in for Forge 47 (stubs/), not the real Forge.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** sender is the sending server player for PLAY_TO_SERVER, null otherwise. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** There is one thread here, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing here waits on the flag: a packet is handled as soon as it is delivered. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
