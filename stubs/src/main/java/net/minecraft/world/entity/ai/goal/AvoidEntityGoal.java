// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/** Runs from the nearest entity of a class within maxDist: walking, or sprinting when it is within 7 blocks. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    /** mob */
    protected final PathfinderMob f_25015_;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    /** toAvoid */
    @Nullable
    protected T f_25016_;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    protected final Predicate<LivingEntity> avoidPredicate;
    @Nullable
    private Vec3 fleeTo;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this(mob, avoidClass, maxDist, walkSpeedModifier, sprintSpeedModifier, e -> true);
    }

    /**
     * Which entities to avoid. A plain (non-generic) function type, so that the mod's raw
     * {@code new AvoidEntityGoal(..., e -> ...)} calls still see a LivingEntity parameter.
     */
    @FunctionalInterface
    public interface AvoidPredicate extends Predicate<LivingEntity> {
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier, AvoidPredicate avoidPredicate) {
        this.f_25015_ = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.avoidPredicate = avoidPredicate;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Minecraft widens the search box by only 3 blocks vertically; this stub widens it by
        // maxDist on every axis.
        List<T> list = this.f_25015_.m_9236_().m_6443_(this.avoidClass, this.f_25015_.m_20191_().m_82400_(this.maxDist),
                e -> e != this.f_25015_ && e.m_6084_() && EntitySelector.f_20408_.test(e) && this.avoidPredicate.test(e));
        T nearest = null;
        double best = (double) this.maxDist * this.maxDist;
        for (T e : list) {
            double d = this.f_25015_.m_20280_(e);
            if (d <= best) {
                best = d;
                nearest = e;
            }
        }
        this.f_25016_ = nearest;
        if (nearest == null) {
            return false;
        }
        this.fleeTo = null;
        // Minecraft makes one try at a position chosen away from the threat and also needs a path
        // to it; this stub tries up to ten random positions and builds no path.
        for (int i = 0; i < 10 && this.fleeTo == null; i++) {
            Vec3 pos = DefaultRandomPos.m_148403_(this.f_25015_, 16, 7);
            if (pos != null && nearest.m_20238_(pos) > nearest.m_20280_(this.f_25015_)) {
                this.fleeTo = pos;
            }
        }
        return this.fleeTo != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25015_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        if (this.fleeTo != null) {
            this.f_25015_.m_21573_().m_26519_(this.fleeTo.f_82479_, this.fleeTo.f_82480_, this.fleeTo.f_82481_, this.walkSpeedModifier);
        }
    }

    @Override
    public void m_8041_() {
        this.f_25016_ = null;
    }

    @Override
    public void m_8037_() {
        if (this.f_25016_ != null && this.f_25015_.m_20280_(this.f_25016_) < 49.0D) {
            this.f_25015_.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.f_25015_.m_21573_().m_26517_(this.walkSpeedModifier);
        }
    }
}
