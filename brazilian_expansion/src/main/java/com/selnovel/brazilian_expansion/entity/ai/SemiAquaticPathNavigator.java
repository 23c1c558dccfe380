package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

/**
 * Navigation a semi-aquatic mob uses while it is in water. Destinations may be water or dry
 * ground, so a swimming mob can be sent to the shore as well as elsewhere in the water.
 */
public class SemiAquaticPathNavigator extends PathNavigation {

    public SemiAquaticPathNavigator(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new WalkNodeEvaluator();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    @Override
    protected Vec3 m_7475_() {
        return new Vec3(this.f_26494_.m_20185_(), this.f_26494_.m_20227_(0.5D), this.f_26494_.m_20189_());
    }

    @Override
    protected boolean m_7632_() {
        return this.f_26494_.m_20069_();
    }

    /**
     * A water block is a destination, and so is any position the ground navigation accepts.
     */
    @Override
    public boolean m_6342_(BlockPos pos) {
        return this.f_26495_.m_6425_(pos).m_205070_(FluidTags.f_13131_) || super.m_6342_(pos);
    }
}
