// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired when a living entity is about to be attacked; canceling stops the attack. */
@Cancelable
public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    public LivingAttackEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
