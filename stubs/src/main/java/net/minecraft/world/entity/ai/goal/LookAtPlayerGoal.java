// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then (probability per check) looks at the nearest entity of a class within lookDistance for 2-4 seconds. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    @Nullable
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_217043_().m_188501_() >= this.probability) {
            return false;
        }
        if (this.mob.m_5448_() != null) {
            this.lookAt = this.mob.m_5448_();
            return true;
        }
        // The box grows by lookDistance on every axis here; the game's goal grows it only 3 blocks
        // vertically.
        List<? extends LivingEntity> list = this.mob.m_9236_().m_6443_(this.lookAtType, this.mob.m_20191_().m_82400_(this.lookDistance),
                e -> e != this.mob && e.m_6084_());
        Entity nearest = null;
        double best = (double) this.lookDistance * this.lookDistance;
        for (LivingEntity e : list) {
            double d = this.mob.m_20280_(e);
            if (d <= best) {
                best = d;
                nearest = e;
            }
        }
        this.lookAt = nearest;
        return this.lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.lookAt == null || !this.lookAt.m_6084_()) {
            return false;
        }
        if (this.mob.m_20280_(this.lookAt) > (double) (this.lookDistance * this.lookDistance)) {
            return false;
        }
        return this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = this.m_183277_(40 + this.mob.m_217043_().m_188503_(40));
    }

    @Override
    public void m_8041_() {
        this.lookAt = null;
    }

    @Override
    public void m_8037_() {
        if (this.lookAt != null && this.lookAt.m_6084_()) {
            this.mob.m_21563_().m_24946_(this.lookAt.m_20185_(), this.lookAt.m_20188_(), this.lookAt.m_20189_());
            --this.lookTime;
        }
    }
}
