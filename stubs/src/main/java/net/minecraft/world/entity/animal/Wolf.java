// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    /** PREY_SELECTOR: what an untamed wolf hunts (the base game's prey types are not modeled) */
    public static final Predicate<LivingEntity> f_30357_ = entity -> false;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }
}
