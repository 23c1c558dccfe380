// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

/** A list of nodes to a target, with the index of the node the mob is heading for next. */
public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private int nextNodeIndex;

    public Path(List<Node> nodes, BlockPos target) {
        this.nodes = new ArrayList<>(nodes);
        this.target = target;
    }

    /** advance: moves on to the next node */
    public void m_77374_() {
        ++nextNodeIndex;
    }

    public boolean isDone() {
        return nextNodeIndex >= nodes.size();
    }

    /** getNodeCount */
    public int m_77398_() {
        return nodes.size();
    }

    /** getNextNodeIndex */
    public int m_77399_() {
        return nextNodeIndex;
    }

    /** getNodePos(index) */
    public BlockPos m_77396_(int index) {
        return nodes.get(index).asBlockPos();
    }

    /** getNextNodePos */
    public BlockPos m_77400_() {
        return m_77401_().asBlockPos();
    }

    /** getNextNode */
    public Node m_77401_() {
        return nodes.get(nextNodeIndex);
    }

    @Override
    public String toString() {
        return "Path(length=" + nodes.size() + ", next=" + nextNodeIndex + ", target=" + target + ")";
    }
}
