// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;

/** Swims after a boat steered by a player within 5 blocks. */
public class FollowBoatGoal extends Goal {
    private final PathfinderMob mob;
    @Nullable
    private Player following;
    private int timeToRecalcPath;

    public FollowBoatGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        // A boat counts whenever a player is its controlling passenger; the game's goal also needs
        // that player to be pressing a movement input.
        List<Boat> boats = this.mob.m_9236_().m_6443_(Boat.class, this.mob.m_20191_().m_82400_(5.0D),
                b -> b.m_6688_() instanceof Player);
        for (Boat boat : boats) {
            if (boat.m_6688_() instanceof Player player) {
                this.following = player;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return this.following != null && this.following.m_6084_() && this.mob.m_20280_(this.following) < 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.following = null;
    }

    @Override
    public void m_8037_() {
        if (this.following != null && --this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_21573_().m_5624_(this.following, 1.0D);
        }
    }
}
