// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/** Follows the nearest player within 10 blocks holding a tempting item, stopping 2.5 blocks away. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    @Nullable
    protected Player player;
    private int calmDown;

    /**
     * canScare is ignored in this stub; in Minecraft, when it is true, the goal stops if the
     * nearby tempting player moves or turns too quickly.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.calmDown > 0) {
            --this.calmDown;
            return false;
        }
        List<Player> players = this.mob.m_9236_().m_6443_(Player.class, this.mob.m_20191_().m_82400_(10.0D),
                p -> !p.m_5833_() && p.m_6084_() && (this.items.test(p.m_21205_()) || this.items.test(p.m_21206_())));
        Player nearest = null;
        double best = 100.0D;
        for (Player p : players) {
            double d = this.mob.m_20280_(p);
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        this.player = nearest;
        return this.player != null;
    }

    @Override
    public void m_8056_() {
    }

    @Override
    public void m_8041_() {
        this.player = null;
        this.mob.m_21573_().m_26573_();
        this.calmDown = m_186073_(100);
    }

    @Override
    public void m_8037_() {
        if (this.player == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(this.player, 30.0F, 40.0F);
        if (this.mob.m_20280_(this.player) < 6.25D) {
            this.mob.m_21573_().m_26573_();
        } else {
            this.mob.m_21573_().m_5624_(this.player, this.speedModifier);
        }
    }

}
