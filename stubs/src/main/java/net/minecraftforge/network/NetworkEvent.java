// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

/** Network events; {@link Context} is what a message handler receives. */
public class NetworkEvent {
    /** The context of one received message: its direction and (on the server) its sender. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The player who sent the message to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Work for the receiving side's main thread. This one-process host handles messages on
         * that thread already, so the work runs now.
         */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> f = new CompletableFuture<>();
            try {
                runnable.run();
                f.complete(null);
            } catch (RuntimeException e) {
                f.completeExceptionally(e);
                throw e;
            }
            return f;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
