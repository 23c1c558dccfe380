// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.effect;

/** Whether an effect helps, harms or neither. */
public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
