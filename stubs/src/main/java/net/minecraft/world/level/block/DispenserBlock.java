// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** The dispenser: its FACING property and the table of dispense behaviours by item. */
public class DispenserBlock {
    /** FACING */
    public static final DirectionProperty f_52659_ = new DirectionProperty("facing",
            java.util.List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN));
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    private DispenserBlock() {
    }

    /** registerBehavior */
    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.m_5456_(), behavior);
    }
}
