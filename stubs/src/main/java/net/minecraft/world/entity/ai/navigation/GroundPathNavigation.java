// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;

/** Navigation of walking mobs. */
public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        return walkingPathFinder(maxVisitedNodes);
    }

    /** setCanOpenDoors */
    public void m_26477_(boolean canOpenDoors) {
        this.f_26508_.m_77355_(canOpenDoors);
    }

    /** setCanPassDoors */
    public void m_148214_(boolean canPassDoors) {
        this.f_26508_.m_77351_(canPassDoors);
    }
}
