// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The server side of a world. Its tick advances time, runs due scheduled block ticks, random
 * ticks (randomTickSpeed 3: each block has a 3/4096 chance per tick), entities and block entities.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private static final int RANDOM_TICK_SPEED = 3;
    @Nullable
    private final MinecraftServer server;

    /** A server level of the given server (null for a level on its own). */
    public ServerLevel(@Nullable MinecraftServer server) {
        super(false);
        this.server = server;
        if (server != null) {
            server.addLevel(this);
        }
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return this.server;
    }

    /** tick: one game tick of this level */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        this.advanceTime();
        this.runScheduledTicks((state, pos) -> state.m_60734_().m_213897_(state, this, pos, this.f_46441_));
        this.runRandomTicks(RANDOM_TICK_SPEED, (state, pos) -> state.m_60734_().m_213898_(state, this, pos, this.f_46441_));
        this.tickEntities();
        this.tickBlockEntities();
    }

    /** sendParticles: particles are not rebuilt; returns how many would be sent */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    /** getEntity by UUID */
    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : this.liveEntities()) {
            if (uuid.equals(e.m_20148_())) {
                return e;
            }
        }
        return null;
    }

    private List<ServerPlayer> serverPlayers() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : super.m_6907_()) {
            if (p instanceof ServerPlayer sp) {
                out.add(sp);
            }
        }
        return out;
    }

    /** getPlayers passing the test */
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> test) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : this.serverPlayers()) {
            if (test.test(p)) {
                out.add(p);
            }
        }
        return out;
    }
}
