package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;

/**
 * Ground navigation of the Mapinguari. Node reach grows with the boss's width (from
 * GroundPathNavigatorWide), and nodes are rated by MPWalkNodeProcessor. It passes and opens doors.
 */
public class MPPathNavigateGround extends GroundPathNavigatorWide {

    public MPPathNavigateGround(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new MPWalkNodeProcessor();
        this.f_26508_.m_77351_(true);
        this.f_26508_.m_77355_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }
}
