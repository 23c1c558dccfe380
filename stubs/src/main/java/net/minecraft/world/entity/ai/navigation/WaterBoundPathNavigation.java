// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;

/** Navigation of swimmers: only water positions are stable destinations. */
public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new NodeEvaluator();
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    @Override
    public boolean m_6342_(BlockPos pos) {
        return this.f_26495_.m_8055_(pos).m_60713_(Blocks.f_49990_);
    }
}
