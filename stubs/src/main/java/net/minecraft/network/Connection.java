// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network;

/**
 * A player's connection. The host is one process, so no socket stands behind it: Forge's
 * SimpleChannel.sendTo takes it only to name the receiving end.
 */
public class Connection {
    public Connection() {
    }
}
