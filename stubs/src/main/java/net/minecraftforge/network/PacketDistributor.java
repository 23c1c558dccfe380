// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Who a server-sent packet goes to. */
public class PacketDistributor<T> {
    /** To one player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get(), direction);
    }

    /** A distributor applied to its argument (for PLAYER: the player). */
    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;
        private final NetworkDirection direction;

        PacketTarget(PacketDistributor<?> distributor, Object target, NetworkDirection direction) {
            this.distributor = distributor;
            this.target = target;
            this.direction = direction;
        }

        public PacketDistributor<?> getDistributor() {
            return distributor;
        }

        public Object getTarget() {
            return target;
        }

        public NetworkDirection getDirection() {
            return direction;
        }
    }
}
