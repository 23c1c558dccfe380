// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.feature.configurations;

/** The settings of one feature (a tree shape, a patch of flowers, a single block). */
public interface FeatureConfiguration {
}
