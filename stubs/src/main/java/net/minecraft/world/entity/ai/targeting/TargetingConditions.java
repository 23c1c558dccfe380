// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Conditions an entity must meet to be picked as a target: range, combat or not. */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    /** forNonCombat */
    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    /** range */
    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    /** ignoreLineOfSight: nothing blocks sight here, so there is nothing to ignore */
    public TargetingConditions m_148355_() {
        return this;
    }

    /**
     * Whether the target qualifies for the looker (looker may be null): alive, not the looker, not
     * a spectator (nor creative for combat), within range when one is set.
     */
    public boolean test(@Nullable LivingEntity looker, LivingEntity target) {
        if (looker == target || !target.m_6084_()) {
            return false;
        }
        if (target instanceof Player player && (player.m_5833_() || (this.isCombat && player.m_7500_()))) {
            return false;
        }
        if (looker != null && this.range > 0.0D && looker.m_20280_(target) > this.range * this.range) {
            return false;
        }
        return true;
    }
}
