// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired before damage is applied; listeners may change the amount or cancel it. */
@Cancelable
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;

    public LivingHurtEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }

    /** Replaces the damage amount; nothing in this host reads the amount back. */
    public void setAmount(float amount) {
    }
}
