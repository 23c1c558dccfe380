// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/** Shared vanilla block state properties the mod uses. */
public class BlockStateProperties {
    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    /** AGE_2 (0..2) */
    public static final IntegerProperty f_61406_ = IntegerProperty.m_61631_("age", 0, 2);
}
