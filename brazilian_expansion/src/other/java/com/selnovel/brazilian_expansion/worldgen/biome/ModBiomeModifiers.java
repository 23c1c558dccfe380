/*
 * Declares one biome-modifier codec entry on a deferred register and twenty-one biome-modifier
 * keys. In bootstrap, every one of those keys is bound to an AddFeaturesBiomeModifier that adds
 * one placed feature to the AMAZONIA biome in the VEGETAL_DECORATION step. The biome holder comes
 * from a lookup on ModBiomes.AMAZONIA, and each feature holder from a key in ModPlacedFeatures.
 * Each feature therefore gets its own modifier rather than one shared list.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import com.selnovel.brazilian_expansion.events.RemoveAlexMobsSpawnsModifier;
import com.selnovel.brazilian_expansion.worldgen.ModPlacedFeatures;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBiomeModifiers {
    /**
     * Entries on a DeferredRegister only come into being once the register is attached to the mod
     * event bus. Until then, REMOVE_ALEX_MOBS_SPAWNS has no value to read.
     */
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "brazilian_expansion");

    /**
     * The supplier returns the existing RemoveAlexMobsSpawnsModifier.CODEC rather than building a
     * new one. The codec is stored under the path "remove_alex_mobs_spawns" in the mod namespace.
     */
    public static final RegistryObject<Codec<RemoveAlexMobsSpawnsModifier>> REMOVE_ALEX_MOBS_SPAWNS =
            BIOME_MODIFIER_SERIALIZERS.register("remove_alex_mobs_spawns", () -> RemoveAlexMobsSpawnsModifier.CODEC);


    /**
     * Each key's identity is its string path, not its Java name. For example, ADD_BRAZILNUT
     * resolves to "add_brasilnut", and ADD_MONCHID to "add_monkey_orchid". Renaming a constant
     * changes nothing in data, but editing a string does.
     */
    public static final ResourceKey<BiomeModifier> ADD_ACAI = registerKey("add_acai");
    public static final ResourceKey<BiomeModifier> ADD_BRAZILNUT = registerKey("add_brasilnut");
    public static final ResourceKey<BiomeModifier> ADD_CUPUACU = registerKey("add_cupuacu");
    public static final ResourceKey<BiomeModifier> ADD_SAMAUMA = registerKey("add_samauma");
    public static final ResourceKey<BiomeModifier> ADD_CATTLEYA = registerKey("add_cattleya");
    public static final ResourceKey<BiomeModifier> ADD_MONCHID = registerKey("add_monkey_orchid");
    public static final ResourceKey<BiomeModifier> ADD_PARROTS = registerKey("add_parrots_plantain");
    public static final ResourceKey<BiomeModifier> ADD_SNAPDRAGON = registerKey("add_snapdragon_flower");
    public static final ResourceKey<BiomeModifier> ADD_FERN = registerKey("add_fern");
    public static final ResourceKey<BiomeModifier> ADD_CYCLODIUM = registerKey("add_cyclodium");
    public static final ResourceKey<BiomeModifier> ADD_TORN = registerKey("add_torn_imbe");
    public static final ResourceKey<BiomeModifier> ADD_GUARANA = registerKey("add_guarana");
    public static final ResourceKey<BiomeModifier> ADD_CASSAVA = registerKey("add_cassava");
    public static final ResourceKey<BiomeModifier> ADD_WATER_HYACINTH = registerKey("add_water_hyacinth");
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_BIG = registerKey("add_victoria_amazonica_big");
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_MEDIUM = registerKey("add_victoria_amazonica_medium");
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_SMALL = registerKey("add_victoria_amazonica_small");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREE = registerKey("add_jungletree");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREE_MEGA = registerKey("add_jungletree_mega");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLEBUSH = registerKey("add_jungle_bush");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREENV = registerKey("add_jungletreenv");

    /**
     * Places the name in the Forge BIOME_MODIFIERS registry under the mod namespace. For example,
     * "add_acai" yields the key brazilian_expansion:add_acai.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("brazilian_expansion", name));
    }

    /**
     * Every binding below has the same three parts: a one-element holder set for AMAZONIA, a
     * one-element holder set for one placed-feature key, and VEGETAL_DECORATION. Adding a feature
     * means declaring a key above and repeating this block with its ModPlacedFeatures key.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Every key passed to this lookup comes from ModPlacedFeatures, so each must be defined
        // there for its holder to resolve.
        var placedFeature = context.m_255420_(Registries.f_256988_);
        // Only one biome key, ModBiomes.AMAZONIA, is ever looked up from this registry here.
        var biomes = context.m_255420_(Registries.f_256952_);

        // The water hyacinth and the three Victoria sizes each get a separate modifier. This lets
        // each size keep its own placed feature and placement rules.
        context.m_255272_(ADD_WATER_HYACINTH, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.WATER_HYACINTH_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_VICTORIA_BIG, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.VICTORIA_BIG_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_VICTORIA_MEDIUM, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.VICTORIA_MEDIUM_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_VICTORIA_SMALL, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.VICTORIA_SMALL_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // The flower and plant entries that follow use the same pattern, one modifier per
        // ModPlacedFeatures key.
        context.m_255272_(ADD_CATTLEYA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.CATTLEYA_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_MONCHID, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.MONCHID_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_PARROTS, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.PARROTS_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_SNAPDRAGON, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.SNAPDRAGON_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_FERN, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.FERN_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_CYCLODIUM, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.CYCLODIUM_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_TORN, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.TORN_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // The fruit and nut features are also placed in VEGETAL_DECORATION, the same step as the
        // flowers.
        context.m_255272_(ADD_ACAI, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.ACAI_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_CUPUACU, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.CUPUACU_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_BRAZILNUT, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.BRAZILNUT_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_GUARANA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.GUARANA_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_CASSAVA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.CASSAVA_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // The tree features, from SAMAUMA through the jungle bush, are added in VEGETAL_DECORATION
        // as well, like every other entry here.
        context.m_255272_(ADD_SAMAUMA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.SAMAUMA_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_JUNGLETREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.JUNGLETREE_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_JUNGLETREENV, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.JUNGLETREENV_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.m_255272_(ADD_JUNGLETREE_MEGA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.JUNGLETREE_MEGA_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // This is the last of the twenty-one bindings. Every key declared above has exactly one
        // binding in this method.
        context.m_255272_(ADD_JUNGLEBUSH, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)),
                HolderSet.m_205809_(placedFeature.m_255043_(ModPlacedFeatures.JUNGLEBUSH_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

    }
}
