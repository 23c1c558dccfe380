// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

/** Vanilla potions the mod names. */
public class Potions {
    /** AWKWARD: the brewing base */
    public static final Potion f_43602_ = new Potion("awkward");
    /** TURTLE_MASTER (its effects are not modelled) */
    public static final Potion f_43621_ = new Potion("turtle_master", new MobEffectInstance[0]);
}
