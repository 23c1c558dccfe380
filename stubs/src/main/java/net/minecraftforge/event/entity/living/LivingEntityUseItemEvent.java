// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Events of a living entity using an item. */
public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    /** Fired when the entity finished using the item. */
    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(LivingEntity entity, ItemStack item) {
            super(entity, item);
        }
    }
}
