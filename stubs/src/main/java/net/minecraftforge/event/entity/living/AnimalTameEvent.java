// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired when a player is about to tame an animal; canceling prevents the taming. */
@Cancelable
public class AnimalTameEvent extends LivingEvent {
    public AnimalTameEvent(Animal animal) {
        super(animal);
    }
}
