// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar on the server with the players that see it. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void m_6543_(ServerPlayer player) {
        players.add(player);
    }

    /** removePlayer */
    public void m_6539_(ServerPlayer player) {
        players.remove(player);
    }

    /** removeAllPlayers */
    public void m_7706_() {
        new java.util.ArrayList<>(players).forEach(this::m_6539_);
    }

    /** getPlayers */
    public Collection<ServerPlayer> m_8324_() {
        return Collections.unmodifiableCollection(players);
    }
}
