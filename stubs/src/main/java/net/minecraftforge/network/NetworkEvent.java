// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/** Network events; {@link Context} is what a message handler receives. */
public class NetworkEvent {
    /** The context of one received message: its direction. */
    public static class Context {
        private final NetworkDirection direction;

        public Context(NetworkDirection direction) {
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /**
         * The player who sent the message to the server. This host runs no server object, so
         * there is no server-side player: always null.
         */
        public ServerPlayer getSender() {
            return null;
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
