// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** Tells a player's client where it stands and where it looks (sent by a teleport). */
public class ClientboundPlayerPositionPacket implements Packet<Object> {
    public final double x, y, z;
    public final float yRot, xRot;

    public ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    @Override
    public String toString() { return "ClientboundPlayerPositionPacket{" + x + " " + y + " " + z + " " + yRot + " " + xRot + "}"; }
}
