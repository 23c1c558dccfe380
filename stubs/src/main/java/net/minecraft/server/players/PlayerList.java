// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server: the server players in its levels. */
public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel level : server.levels()) {
            out.addAll(level.m_8795_(p -> true));
        }
        return out;
    }
}
