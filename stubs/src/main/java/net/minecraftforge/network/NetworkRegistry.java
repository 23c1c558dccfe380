// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/** The network channels of this host, by name. */
public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static synchronized SimpleChannel getChannel(ResourceLocation name) {
        return CHANNELS.get(name);
    }

    /** Builds a channel: its name, protocol version and which versions each side accepts. */
    public static class ChannelBuilder {
        private final ResourceLocation channelName;
        private Supplier<String> networkProtocolVersion;
        private Predicate<String> clientAcceptedVersions;
        private Predicate<String> serverAcceptedVersions;

        private ChannelBuilder(ResourceLocation channelName) {
            this.channelName = channelName;
        }

        public static ChannelBuilder named(ResourceLocation channelName) {
            return new ChannelBuilder(channelName);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.networkProtocolVersion = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAcceptedVersions = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAcceptedVersions = accepted;
            return this;
        }

        /** Creates and registers the channel; a name may be used once. */
        public SimpleChannel simpleChannel() {
            if (networkProtocolVersion == null || clientAcceptedVersions == null || serverAcceptedVersions == null) {
                throw new IllegalStateException("Channel " + channelName + " needs a protocol version and both accepted-version checks");
            }
            synchronized (NetworkRegistry.class) {
                if (CHANNELS.containsKey(channelName)) throw new IllegalArgumentException("Network channel " + channelName + " already registered.");
                SimpleChannel channel = new SimpleChannel(channelName, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
                CHANNELS.put(channelName, channel);
                return channel;
            }
        }
    }
}
