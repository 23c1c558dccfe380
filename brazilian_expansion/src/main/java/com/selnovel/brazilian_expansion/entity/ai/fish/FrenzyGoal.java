/*
 * Runs a frenzy mode for a PiranhaRedEntity. The goal can begin when a trigger is found nearby or
 * the piranha already reports isInFrenzy, and it continues only while isInFrenzy holds. On start
 * it refills the frenzy tick count that the piranha keeps; this goal never lowers that count
 * itself. During frenzy, each tick it renews an effect, sometimes emits particles, keeps or picks
 * a non-piranha target within 10 blocks, and moves toward that target.
 */
package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;

public class FrenzyGoal extends Goal {
    private final PiranhaRedEntity piranha;
    /**
     * Kept between ticks and never cleared in this class, so a later frenzy reuses it if it still
     * passes the m_6084_ and m_20069_ checks.
     */
    private LivingEntity target;
    private static final int FRENZY_DURATION = 200; // 10 seconds

    public FrenzyGoal(PiranhaRedEntity piranha) {
        this.piranha = piranha;
        this.m_7021_(EnumSet.of(Flag.TARGET, Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // A trigger near a piranha already in frenzy also passes this check, so any start refills
        // the counter.
        return this.isTriggered() || this.piranha.isInFrenzy();
    }

    @Override
    public boolean m_8045_() {
        // Stop once frenzy ticks run out so a remaining trigger can start a fresh frenzy.
        return this.piranha.isInFrenzy();
    }

    @Override
    public void m_8056_() {
        // Always sets the full FRENZY_DURATION, even part-way through a frenzy, so each start
        // grants 200 ticks.
        piranha.setFrenzyTicks(FRENZY_DURATION);
    }

    @Override
    public void m_8037_() {
        if (!piranha.isInFrenzy()) return;

        // The effect is renewed every tick with a 100-tick duration and amplifier 6, so it stays
        // topped up during frenzy and can last up to 100 ticks after it ends.
        if (!piranha.m_9236_().f_46443_) {
            piranha.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 6, false, false));
        }

        // Particles are only sent when m_46467_ is divisible by 10, which keeps them from spawning
        // every tick.
        if (piranha.m_9236_() instanceof ServerLevel world && world.m_46467_() % 10 == 0) {
            world.m_8767_(ParticleTypes.f_123795_, piranha.m_20185_(), piranha.m_20186_(), piranha.m_20189_(), 5, 0.2, 0.2, 0.2, 0.01);
        }

        // Pick a random nearby entity (that isn't another piranha) if the current target is invalid
        if (target == null || !target.m_6084_() || !target.m_20069_()) {
            List<LivingEntity> targets = piranha.m_9236_().m_6443_(LivingEntity.class,
                    piranha.m_20191_().m_82400_(10.0),
                    e -> e != piranha && !(e instanceof PiranhaRedEntity) && e.m_6084_() && e.m_20069_());
            if (!targets.isEmpty()) {
                // Picks one candidate by random index and also hands it to the piranha through
                // m_6710_.
                target = targets.get(piranha.m_217043_().m_188503_(targets.size()));
                piranha.m_6710_(target);
            }
        }
        if (target != null) {
            // Issued again every tick with speed argument 7.6, so the path follows a moving
            // target.
            piranha.m_21573_().m_5624_(target, 7.6);
        }
    }

    /**
     * Requires the piranha to pass m_20069_. It then needs either a matching item or a BLEEDING
     * living entity, both passing m_20069_, within 8 blocks, which is a smaller radius than the 10
     * used for targets. The bleeding search does not exclude piranhas.
     */
    private boolean isTriggered() {
        if (!piranha.m_20069_()) return false;
        List<ItemEntity> items = piranha.m_9236_().m_6443_(ItemEntity.class,
                piranha.m_20191_().m_82400_(8.0),
                e -> e.m_32055_().m_150930_(Items.f_42583_) && e.m_20069_());
        List<LivingEntity> bleeding = piranha.m_9236_().m_6443_(LivingEntity.class,
                piranha.m_20191_().m_82400_(8.0),
                e -> e.m_20069_() && e.m_21023_(ModEffects.BLEEDING.get()));
        return !items.isEmpty() || !bleeding.isEmpty();
    }
}
