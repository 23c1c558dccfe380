// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Events about a living entity's mob effects. */
public class MobEffectEvent extends LivingEvent {
    private final MobEffect effect;

    public MobEffectEvent(LivingEntity living, MobEffect effect) {
        super(living);
        this.effect = effect;
    }

    public MobEffect getEffect() {
        return effect;
    }

    /** Fired when an effect is about to be removed (milk, command...); canceling keeps it. */
    @Cancelable
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity living, MobEffect effect) {
            super(living, effect);
        }
    }
}
