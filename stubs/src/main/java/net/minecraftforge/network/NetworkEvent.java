// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Network events; {@link Context} is what a message handler receives. */
public class NetworkEvent {
    /** The context of one received message: its direction and, on the server, who sent it. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The server's player who sent the message to the server (null for a message to the client). */
        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Work for the receiving side's main thread. This one-process host handles messages on
         * that thread already, so the work runs now.
         */
        public void enqueueWork(Runnable runnable) {
            runnable.run();
        }

        /** Marks the message handled; a message is handled once it reached its handler here. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
