// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

/** A player interacting with the world with one hand. */
public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** The player's level. */
    public Level getLevel() {
        return player.m_9236_();
    }

    /** Fired when a player right-clicks a block; canceling stops the use. */
    @net.minecraftforge.eventbus.api.Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
        }
    }
}
