// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Placing a block: the block goes into the clicked block when that one is replaced, otherwise into the
 * neighbour on the clicked face.
 */
public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockPos clickedPos,
                             Direction clickedFace, boolean replaceClicked) {
        super(level, player, hand, itemStack, clickedPos, clickedFace);
        this.replaceClicked = replaceClicked;
    }

    /** Placing from an item used on a block: the clicked block is replaced when it accepts it. */
    public BlockPlaceContext(UseOnContext use) {
        this(use.m_43725_(), use.player(), use.hand(), use.m_43722_(), use.m_8083_(), use.clickedFace(), replacesClicked(use));
    }

    private static boolean replacesClicked(UseOnContext use) {
        BlockPlaceContext probe = new BlockPlaceContext(use.m_43725_(), use.player(), use.hand(), use.m_43722_(), use.m_8083_(), use.clickedFace(), true);
        BlockState clicked = use.m_43725_().m_8055_(use.m_8083_());
        return clicked.m_60734_().m_6864_(clicked, probe);
    }

    /** canPlace: the clicked block is replaced, or the block on the clicked face accepts replacing */
    public boolean m_7059_() {
        if (replaceClicked) return true;
        BlockState target = m_43725_().m_8055_(m_8083_());
        return target.m_60734_().m_6864_(target, this);
    }

    /** getClickedPos: where the block will go */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(clickedFace());
    }

    /** replacingClickedOnBlock */
    public boolean m_7078_() { return replaceClicked; }

    /** getHorizontalDirection: the way the player faces (NORTH without a player) */
    public Direction m_8125_() {
        Player p = player();
        if (p == null) return Direction.NORTH;
        int quarter = (int) Math.floor(p.m_146908_() / 90.0 + 0.5) & 3;
        return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }

    /** getNearestLookingDirections: all six directions, the one the player looks along most first */
    public Direction[] m_6232_() {
        Direction[] all = Direction.values();
        Player p = player();
        if (p == null) return all;
        Vec3 look = p.m_20252_(1.0f);
        Direction[] sorted = all.clone();
        Arrays.sort(sorted, Comparator.comparingDouble((Direction d) -> -(d.m_122429_() * look.f_82479_
                + (d == Direction.UP ? 1 : d == Direction.DOWN ? -1 : 0) * look.f_82480_ + d.m_122431_() * look.f_82481_)));
        return sorted;
    }
}
