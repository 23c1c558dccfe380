// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.player.Player;

/** Drops a neutral mob's target once the player it was angry at is dead. */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends net.minecraft.world.entity.ai.goal.Goal {
    private final T mob;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target instanceof Player && !target.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(null);
    }
}
