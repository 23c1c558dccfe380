package com.selnovel.brazilian_expansion.entity.ai;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Herd alarm for wild animals: while another animal of the same kind within 8 blocks (4 up or
 * down) is still in its hurt time after a mob hit it, this one runs away from that attacker at the
 * given speed, even though it was not hit itself. Tamed animals ignore the alarm.
 */
public class AlertOthers extends Goal {
    private final TamableAnimal animal;
    private final double speedModifier;
    @Nullable
    private LivingEntity threat;
    @Nullable
    private Vec3 fleePos;

    public AlertOthers(TamableAnimal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.animal.m_21824_() || this.animal.m_20160_() || this.animal.m_5803_()) {
            return false;
        }
        this.threat = this.findThreat();
        if (this.threat == null) {
            return false;
        }
        this.fleePos = this.findFleePos(this.threat);
        return this.fleePos != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.animal.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.animal.m_21573_().m_26519_(this.fleePos.f_82479_, this.fleePos.f_82480_, this.fleePos.f_82481_, this.speedModifier);
    }

    @Override
    public void m_8041_() {
        this.threat = null;
        this.fleePos = null;
    }

    /**
     * The attacker of the first herd-mate found that is still in its hurt time, or null. The herd-mates are
     * of this animal's exact class.
     */
    @Nullable
    private LivingEntity findThreat() {
        List<? extends TamableAnimal> mates = this.animal.m_9236_().m_6443_(this.animal.getClass(),
                this.animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D),
                mate -> mate != this.animal && mate.m_6084_());
        for (TamableAnimal mate : mates) {
            LivingEntity attacker = mate.m_21188_();
            if (attacker != null && attacker.m_6084_() && attacker != this.animal
                    && mate.f_20916_ > 0) {
                return attacker;
            }
        }
        return null;
    }

    /**
     * A random position up to 16 blocks away on the side facing away from the threat, or null.
     */
    @Nullable
    private Vec3 findFleePos(LivingEntity threat) {
        Vec3 away = this.animal.m_20182_().m_82546_(threat.m_20182_());
        Vec3 awayPoint = this.animal.m_20182_().m_82549_(away.m_82541_().m_82490_(16.0D));
        return DefaultRandomPos.m_148412_(this.animal, 16, 7, awayPoint, Math.PI / 2.0D);
    }
}
