// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/** Knows the running server (the integrated one in this host), or null when none runs. */
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Host side: the server that started (or null when it stopped). */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
