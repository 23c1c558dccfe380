// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.alchemy;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;

/** A potion (and, for vanilla potions, its name). */
public class Potion {
    @Nullable final String name;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        this.name = name;
    }
}
