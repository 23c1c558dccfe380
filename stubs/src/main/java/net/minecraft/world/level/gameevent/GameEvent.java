// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A vibration-style world event; the level accepts them (listeners are not rebuilt). */
public class GameEvent {
    /** BLOCK_CHANGE */
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    /** BLOCK_DESTROY */
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    /** BLOCK_PLACE */
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    /** EAT */
    public static final GameEvent f_157806_ = new GameEvent("eat");
    /** ENTITY_PLACE */
    public static final GameEvent f_157810_ = new GameEvent("entity_place");

    private final String name;

    private GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Who caused an event and the block state involved (not kept: nothing reads them back). */
    public record Context() {
        /** of(entity, state) */
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context();
        }
    }
}
