/*
 * Builds the single AMAZONIA biome and hands it to the bootstrap context under that key. boostrap
 * calls amazon_florest, which fills a mob-spawn builder and a generation-settings builder made
 * from two lookups taken from the same context. It then layers the shared defaults from
 * globalOverworldGeneration, more BiomeDefaultFeatures groups and four directly added placements.
 * Finally it folds both builders and a special-effects builder into one Biome.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.AquaticPlacements;
import net.minecraft.data.worldgen.placement.MiscOverworldPlacements;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModBiomes {
    /**
     * ModBiomeModifiers.bootstrap looks up this same constant for every feature modifier, so all
     * of them follow the key. The stored identifier is the path "amazon_forest" under the mod
     * namespace, not the constant name.
     */
    public static final ResourceKey<Biome> AMAZONIA = ResourceKey.m_135785_(Registries.f_256952_,
            new ResourceLocation("brazilian_expansion", "amazon_forest"));

    /**
     * The context is used twice: first to build the biome's generation settings, then to take the
     * finished biome under AMAZONIA.
     */
    public static void boostrap(BootstapContext<Biome> context) {
        context.m_255272_(AMAZONIA, amazon_florest(context));
    }

    /**
     * Passes the step and key straight to builder.m_255155_, the same call amazon_florest makes
     * inline for its four direct placements.
     */
    private static void addFeature(BiomeGenerationSettings.Builder builder, GenerationStep.Decoration decoration, ResourceKey<PlacedFeature> placedFeature) {
        builder.m_255155_(decoration, placedFeature);
    }

    /**
     * Applies nine BiomeDefaultFeatures helpers to the given builder, one after another. All of
     * them write into that one builder and the method returns nothing, so the caller keeps using
     * its own reference.
     */
    public static void globalOverworldGeneration(BiomeGenerationSettings.Builder builder) {
        BiomeDefaultFeatures.m_194720_(builder);
        BiomeDefaultFeatures.m_176857_(builder);
        BiomeDefaultFeatures.m_126806_(builder);
        BiomeDefaultFeatures.m_126810_(builder);
        BiomeDefaultFeatures.m_126765_(builder);
        BiomeDefaultFeatures.m_126836_(builder);
        BiomeDefaultFeatures.m_126814_(builder);
        BiomeDefaultFeatures.m_126696_(builder);
        BiomeDefaultFeatures.m_126688_(builder);
    }

    public static Biome amazon_florest(BootstapContext<Biome> context) {
        // Two default spawn groups are added here. The builder is only turned into settings at the
        // end of the Biome chain.
        MobSpawnSettings.Builder mobSpawn = new MobSpawnSettings.Builder();
        BiomeDefaultFeatures.m_126734_(mobSpawn);
        BiomeDefaultFeatures.m_126788_(mobSpawn);

        // Both lookups must be available from the context, because every placement added below is
        // resolved through this builder.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(
                context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_)
        );

        // The shared defaults go in first, then the groups specific to this biome.
        globalOverworldGeneration(biomeBuilder);
        BiomeDefaultFeatures.m_126840_(biomeBuilder);
        BiomeDefaultFeatures.m_236470_(biomeBuilder);

        BiomeDefaultFeatures.m_126826_(biomeBuilder);
        BiomeDefaultFeatures.m_126706_(biomeBuilder);
        BiomeDefaultFeatures.m_126828_(biomeBuilder);
        BiomeDefaultFeatures.m_126816_(biomeBuilder);

        // Two placements go to VEGETAL_DECORATION and two to UNDERGROUND_ORES, as resource keys
        // rather than through a helper.
        biomeBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.f_195222_);
        biomeBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.f_195444_);
        biomeBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, MiscOverworldPlacements.f_236768_);
        biomeBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, MiscOverworldPlacements.f_195268_);

        BiomeDefaultFeatures.m_126730_(biomeBuilder);
        BiomeDefaultFeatures.m_126745_(biomeBuilder);

        // biomeBuilder.m_255380_() and mobSpawn.m_48381_() are called inside this chain, so
        // anything added to either builder after this point would not reach the returned Biome.
        // The literal floats and the six integers on the effects builder are passed exactly as
        // written.
        return (new Biome.BiomeBuilder())
                .m_264558_(true)
                .m_47611_(0.8F)
                .m_47609_(0.95F)
                .m_47601_(biomeBuilder.m_255380_())
                .m_47605_(mobSpawn.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder())
                        .m_48019_(12638463)
                        .m_48040_(7907327)
                        .m_48034_(8150344)
                        .m_48037_(6041349)
                        .m_48045_(10414412)
                        .m_48043_(5511918)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48018_())
                .m_47592_();
    }
}
