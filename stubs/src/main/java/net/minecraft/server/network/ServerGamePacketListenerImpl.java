// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;

/**
 * The server's end of a player's game connection (ServerPlayer.f_8906_, set by the host). The mod
 * sends it sound and position packets; sound output is not rebuilt, so they are only kept in {@link #sent}.
 */
public class ServerGamePacketListenerImpl {
    /** connection */
    public final Connection f_9742_;
    /** Every packet sent to this player, in order. */
    public final java.util.List<Packet<?>> sent = new java.util.ArrayList<>();

    /** Host constructor. */
    public ServerGamePacketListenerImpl(Connection connection) {
        this.f_9742_ = connection;
    }

    /** send: to this player's client */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }

    /** teleport: tells the client the player's position and rotation, as the server holds them */
    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        m_9829_(new ClientboundPlayerPositionPacket(x, y, z, yRot, xRot));
    }
}
