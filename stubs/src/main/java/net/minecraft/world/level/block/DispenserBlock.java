// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** The dispenser: a block with a FACING property, and the table of dispense behaviours by item. */
public class DispenserBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_52659_ = new DirectionProperty("facing",
            java.util.List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN));
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    /** Harness constructor: a dispenser block to place in a test world. */
    public DispenserBlock() {
        super(BlockBehaviour.Properties.m_284310_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52659_);
    }

    /** registerBehavior */
    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.m_5456_(), behavior);
    }

    /** The behaviour registered for an item, which the dispenser looks up when it fires (null: none). */
    @Nullable
    public static DispenseItemBehavior behaviorFor(Item item) {
        return DISPENSER_REGISTRY.get(item);
    }
}
