// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Using an item on a block: who, with which hand and stack, which block and face. */
public class UseOnContext {
    private final Level level;
    @Nullable private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockPos clickedPos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    /** getClickedPos */
    public BlockPos m_8083_() { return clickedPos; }

    Direction clickedFace() { return clickedFace; }

    @Nullable
    Player player() { return player; }

    InteractionHand hand() { return hand; }

    /** getPlayer (null when no player used the item) */
    @Nullable
    public Player m_43723_() { return player; }

    /** getItemInHand */
    public ItemStack m_43722_() { return itemStack; }

    /** getLevel */
    public Level m_43725_() { return level; }
}
