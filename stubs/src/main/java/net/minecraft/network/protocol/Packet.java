// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.protocol;

/** A packet sent over a connection (here handled in the same process). */
public interface Packet<T> {
}
