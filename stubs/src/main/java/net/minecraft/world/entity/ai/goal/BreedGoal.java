// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/** An animal in love walks to another in-love animal of its class and, once close for long enough, breeds. */
public class BreedGoal extends Goal {
    private final Class<? extends Animal> partnerClass;
    /** animal */
    protected final Animal f_25113_;
    /** level */
    protected final Level f_25114_;
    /** partner */
    @Nullable
    protected Animal f_25115_;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this(animal, speedModifier, animal.getClass());
    }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.f_25113_ = animal;
        this.f_25114_ = animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!this.f_25113_.m_27593_()) {
            return false;
        }
        this.f_25115_ = this.getFreePartner();
        return this.f_25115_ != null;
    }

    @Override
    public boolean m_8045_() {
        return this.f_25115_ != null && this.f_25115_.m_6084_() && this.f_25115_.m_27593_() && this.loveTime < 60;
    }

    @Override
    public void m_8041_() {
        this.f_25115_ = null;
        this.loveTime = 0;
    }

    @Override
    public void m_8037_() {
        if (this.f_25115_ == null) {
            return;
        }
        this.f_25113_.m_21563_().m_24960_(this.f_25115_, 10.0F, 40.0F);
        this.f_25113_.m_21573_().m_5624_(this.f_25115_, this.speedModifier);
        ++this.loveTime;
        if (this.loveTime >= this.m_183277_(60) && this.f_25113_.m_20280_(this.f_25115_) < 9.0D) {
            this.m_8026_();
        }
    }

    @Nullable
    private Animal getFreePartner() {
        // Partners are matched by the same runtime class, being in love and not being itself; the
        // game's goal asks the animal's own canMate instead, so subclass rules on mating are not
        // applied in this stub.
        List<? extends Animal> list = this.f_25114_.m_6443_(this.partnerClass, this.f_25113_.m_20191_().m_82400_(8.0D),
                a -> a != this.f_25113_ && a.m_27593_() && a.getClass() == this.f_25113_.getClass());
        Animal best = null;
        double bestDist = Double.MAX_VALUE;
        for (Animal a : list) {
            double d = this.f_25113_.m_20280_(a);
            if (d < bestDist) {
                bestDist = d;
                best = a;
            }
        }
        return best;
    }

    /** breed: spawns the offspring as a baby between the parents, resets their love and gives experience */
    protected void m_8026_() {
        if (!(this.f_25114_ instanceof ServerLevel serverLevel) || this.f_25115_ == null) {
            return;
        }
        AgeableMob child = this.f_25113_.m_142606_(serverLevel, this.f_25115_);
        // In the game the parents' age and love are reset and experience is dropped only when an
        // offspring was created; this stub does all of that even when the child is null.
        this.f_25113_.m_146762_(6000);
        this.f_25115_.m_146762_(6000);
        this.f_25113_.m_27594_();
        this.f_25115_.m_27594_();
        if (child != null) {
            child.m_146762_(-24000);
            child.m_7678_(this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), 0.0F, 0.0F);
            this.f_25114_.m_7967_(child);
        }
        if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
            this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(),
                    this.f_25113_.m_217043_().m_188503_(7) + 1));
        }
    }
}
