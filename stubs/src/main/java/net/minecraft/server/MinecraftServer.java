// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootDataManager;

/**
 * The integrated server: its levels, tick count, queued tasks, player list and loot tables. A tick
 * runs the queued tasks that are due, then ticks every level.
 */
public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final Deque<TickTask> tasks = new ArrayDeque<>();
    private final PlayerList playerList = new PlayerList(this);
    private final LootDataManager lootData = new LootDataManager();
    private int tickCount;

    public MinecraftServer() {
    }

    /** Called by a ServerLevel made for this server. */
    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    /** The levels of this server. */
    public List<ServerLevel> levels() {
        return levels;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** tell: queues a task; it runs on the server tick it names (or the next one) */
    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getLootData */
    public LootDataManager m_278653_() {
        return lootData;
    }

    /** tickServer: one server tick */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        tickCount++;
        int n = tasks.size();
        for (int i = 0; i < n; i++) {
            TickTask task = tasks.poll();
            if (task.m_136254_() <= tickCount) {
                task.run();
            } else {
                tasks.add(task);
            }
        }
        for (ServerLevel level : new ArrayList<>(levels)) {
            level.m_8793_(hasTimeLeft);
        }
    }
}
