// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/** Knows the running server, or null when none runs. */
public class ServerLifecycleHooks {
    /** This host starts no MinecraftServer, so there is none. */
    public static MinecraftServer getCurrentServer() {
        return null;
    }
}
