// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Fired when a player reels in a catch; cancelling it keeps the hook from dropping the catch. */
@Cancelable
public class ItemFishedEvent extends Event {
    private final Player player;
    private final List<ItemStack> stacks = new ArrayList<>();

    public ItemFishedEvent(List<ItemStack> stacks, Player player) {
        this.stacks.addAll(stacks);
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    /** The items the player will receive: a copy, as in Forge, so clearing it does not change the catch. */
    public List<ItemStack> getDrops() {
        return stacks;
    }
}
