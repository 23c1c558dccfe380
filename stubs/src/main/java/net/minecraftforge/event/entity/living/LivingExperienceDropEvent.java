// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired when a dying entity drops experience; listeners may cancel the drop. */
@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    private final int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, int droppedExperience) {
        super(entity);
        this.droppedExperience = droppedExperience;
    }

    public int getDroppedExperience() {
        return droppedExperience;
    }
}
