// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

/**
 * Makes paths for a navigation. Not a real search: the path is the straight line of block
 * positions from the mob to the target, each node rated by the node evaluator.
 */
public class PathFinder {
    private final NodeEvaluator nodeEvaluator;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
    }

    /** The straight path from the mob's block to the target block (at least the target node). */
    public Path findPath(Mob mob, BlockPos target) {
        BlockPos start = mob.m_20183_();
        int dx = target.m_123341_() - start.m_123341_();
        int dy = target.m_123342_() - start.m_123342_();
        int dz = target.m_123343_() - start.m_123343_();
        int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
        List<Node> nodes = new ArrayList<>();
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            Node node = new Node(start.m_123341_() + (int) Math.round(dx * t),
                    start.m_123342_() + (int) Math.round(dy * t),
                    start.m_123343_() + (int) Math.round(dz * t));
            node.f_77282_ = nodeEvaluator.m_8086_(mob.m_9236_(), node.x, node.y, node.z);
            nodes.add(node);
        }
        if (nodes.isEmpty()) {
            Node node = new Node(target.m_123341_(), target.m_123342_(), target.m_123343_());
            node.f_77282_ = nodeEvaluator.m_8086_(mob.m_9236_(), node.x, node.y, node.z);
            nodes.add(node);
        }
        return new Path(nodes, target);
    }
}
