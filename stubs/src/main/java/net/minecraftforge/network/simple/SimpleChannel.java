// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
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
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * A channel of message types, each with an id, encoder, decoder and handler. This host is one
 * process (client + integrated server): a message sent is written by its encoder into a
 * FriendlyByteBuf (after its id byte), read back by the decoder, and handed to the handler of the
 * receiving side with a {@link NetworkEvent.Context}.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, MessageType<?>> byId = new LinkedHashMap<>();
    private final Map<Class<?>, MessageType<?>> byClass = new LinkedHashMap<>();
    private int handledCount;

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    private record MessageType<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                  Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index)) throw new IllegalArgumentException("Duplicate message id " + index + " on channel " + name);
        if (byClass.containsKey(messageType)) throw new IllegalArgumentException("Message " + messageType.getName() + " already registered on " + name);
        MessageType<MSG> t = new MessageType<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, t);
        byClass.put(messageType, t);
    }

    /** Client to server: handled by the integrated server, with the client's player as sender. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, serverPlayerOfLocalClient());
    }

    /** To the client at the other end of a connection. */
    public <MSG> void sendTo(MSG message, Connection manager, NetworkDirection direction) {
        deliver(message, direction, direction == NetworkDirection.PLAY_TO_SERVER ? serverPlayerOfLocalClient() : null);
    }

    /** To the target of a distributor (PLAYER: that player's client). */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(message, target.getDirection(), null);
    }

    /** Messages handled on this channel so far. */
    public int getHandledCount() {
        return handledCount;
    }

    public ResourceLocation getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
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
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        received.handler().accept(decoded, () -> context);
        handledCount++;
    }

    /** The integrated server's player for this client's player (same UUID), or null. */
    private static ServerPlayer serverPlayerOfLocalClient() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.m_91087_();
        if (server == null || mc == null || mc.f_91074_ == null) return null;
        UUID id = mc.f_91074_.m_20148_();
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.m_20148_().equals(id)) return p;
        }
        return null;
    }
}
