// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/** Knows the running server, or null when none runs. */
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /** The server that is starting becomes the current one (the host calls this as it starts its server). */
    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
