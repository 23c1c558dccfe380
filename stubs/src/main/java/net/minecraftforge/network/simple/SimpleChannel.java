// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * A channel of message types, each with an id, encoder, decoder and handler. This host is one
 * process: a message sent is written by its encoder into a FriendlyByteBuf (after its id), read
 * back by the decoder, and handed to the handler of the receiving side with a
 * {@link NetworkEvent.Context}; a message to the server names as sender the current server's
 * player that the client's player is.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, MessageType<?>> byId = new LinkedHashMap<>();
    private final Map<Class<?>, MessageType<?>> byClass = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    private record MessageType<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder,
                                  Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index)) throw new IllegalArgumentException("Duplicate message id " + index + " on channel " + name);
        if (byClass.containsKey(messageType)) throw new IllegalArgumentException("Message " + messageType.getName() + " already registered on " + name);
        MessageType<MSG> t = new MessageType<>(index, encoder, decoder, messageConsumer);
        byId.put(index, t);
        byClass.put(messageType, t);
    }

    /** Client to server: handled on the server side. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    /** Over a connection, in the given direction. */
    public <MSG> void sendTo(MSG message, Connection manager, NetworkDirection direction) {
        deliver(message, direction);
    }

    /** To the target of a distributor (PLAYER: that player's client). */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(message, target.getDirection());
    }

    /** Whether a client whose channel runs at this version may join a server running this channel. */
    public boolean acceptsClient(String clientVersion) {
        return serverAcceptedVersions.test(clientVersion);
    }

    /** Whether this client may join a server whose channel runs at this version. */
    public boolean acceptsServer(String serverVersion) {
        return clientAcceptedVersions.test(serverVersion);
    }

    /** The current server's player that the client's own player is (the same UUID), or null. */
    private static ServerPlayer serverPlayerOfClient() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Player client = Minecraft.m_91087_().f_91074_;
        if (server == null || client == null) return null;
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_20148_().equals(client.m_20148_())).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction) {
        if (!clientAcceptedVersions.test(protocolVersion) || !serverAcceptedVersions.test(protocolVersion)) {
            throw new IllegalStateException("Channel " + name + " refused protocol version " + protocolVersion);
        }
        MessageType<MSG> type = (MessageType<MSG>) byClass.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(type.index()); // the discriminator goes first
        type.encoder().accept(message, buf);

        int index = buf.readInt();
        MessageType<MSG> received = (MessageType<MSG>) byId.get(index);
        MSG decoded = received.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction,
                direction == NetworkDirection.PLAY_TO_SERVER ? serverPlayerOfClient() : null);
        received.handler().accept(decoded, () -> context);
    }
}
