/*
 * Declares the mod's biome modifiers in two halves that are linked only by ids. At runtime, the
 * deferred register supplies the two codecs that turn modifier data back into objects. At
 * data-generation time, bootstrap pairs each key made by registerKey with exactly one modifier
 * instance. The keys and the codecs live in different Forge registries, so a key path and a codec
 * path may be the same. Every feature modifier here targets only the AMAZONIA biome, and all of
 * them use the same decoration step.
 */
package com.selnovel.brazilian_expansion.worldgen.biome;

import com.selnovel.brazilian_expansion.events.RemoveAlexMobsSpawnsModifier;
import com.selnovel.brazilian_expansion.worldgen.AddSpawnsBiomeModifier;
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

/**
 * Data-generation side of the Amazonia biome modifiers. It holds one serializer registration, and
 * one key plus one bootstrap entry for each feature added to the biome.
 */
public class ModBiomeModifiers {
    /**
     * Entries here only exist once this register is attached to the mod event bus. Until then
     * REMOVE_ALEX_MOBS_SPAWNS cannot be resolved.
     */
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "brazilian_expansion");

    /**
     * "remove_alex_mobs_spawns" becomes the modifier type id
     * brazilian_expansion:remove_alex_mobs_spawns. Data files name that id, so renaming it breaks
     * every file that uses it.
     */
    public static final RegistryObject<Codec<RemoveAlexMobsSpawnsModifier>> REMOVE_ALEX_MOBS_SPAWNS = BIOME_MODIFIER_SERIALIZERS.register("remove_alex_mobs_spawns",
            () -> RemoveAlexMobsSpawnsModifier.CODEC);
    /**
     * This codec is registered under the path add_spawns in the serializer registry. The
     * ADD_SPAWNS key further down uses that same path in the biome modifier registry. They do not
     * clash because a ResourceKey is told apart by its registry as well as its location. As with
     * REMOVE_ALEX_MOBS_SPAWNS, this holder cannot be resolved before the register is attached.
     */
    public static final RegistryObject<Codec<AddSpawnsBiomeModifier>> ADD_SPAWNS_CODEC = BIOME_MODIFIER_SERIALIZERS.register("add_spawns",
            () -> AddSpawnsBiomeModifier.CODEC);


    /**
     * These keys only name modifiers; bootstrap gives them content. Each name becomes the
     * generated file id, so renaming a string changes the id and leaves the old file behind.
     */
    public static final ResourceKey<BiomeModifier> ADD_ACAI =
            registerKey("add_acai");
    /**
     * The id path is add_brasilnut, spelled with an s, while the field and its placed-feature key
     * use BRAZILNUT. A text search for one spelling misses the other. Only the string decides the
     * file id.
     */
    public static final ResourceKey<BiomeModifier> ADD_BRAZILNUT =
            registerKey("add_brasilnut");
    public static final ResourceKey<BiomeModifier> ADD_CUPUACU =
            registerKey("add_cupuacu");
    public static final ResourceKey<BiomeModifier> ADD_SAMAUMA =
            registerKey("add_samauma");
    public static final ResourceKey<BiomeModifier> ADD_CATTLEYA =
            registerKey("add_cattleya");
    /**
     * The field name is shortened, but the id path is the full add_monkey_orchid. Match against
     * the string, not the field, when looking for the generated file.
     */
    public static final ResourceKey<BiomeModifier> ADD_MONCHID =
            registerKey("add_monkey_orchid");
    /**
     * The id path is add_parrots_plantain, which is longer than the field name.
     */
    public static final ResourceKey<BiomeModifier> ADD_PARROTS =
            registerKey("add_parrots_plantain");
    /**
     * The id path carries a _flower suffix that the field name does not have.
     */
    public static final ResourceKey<BiomeModifier> ADD_SNAPDRAGON =
            registerKey("add_snapdragon_flower");
    public static final ResourceKey<BiomeModifier> ADD_FERN =
            registerKey("add_fern");
    public static final ResourceKey<BiomeModifier> ADD_CYCLODIUM =
            registerKey("add_cyclodium");
    /**
     * The id path is add_torn_imbe, which is longer than the field name.
     */
    public static final ResourceKey<BiomeModifier> ADD_TORN =
            registerKey("add_torn_imbe");
    public static final ResourceKey<BiomeModifier> ADD_GUARANA =
            registerKey("add_guarana");
    public static final ResourceKey<BiomeModifier> ADD_CASSAVA =
            registerKey("add_cassava");
    public static final ResourceKey<BiomeModifier> ADD_AMAZON_SWORD =
            registerKey("add_amazon_sword");
    public static final ResourceKey<BiomeModifier> ADD_AMAZON_SWORD_TALL =
            registerKey("add_amazon_sword_tall");
    public static final ResourceKey<BiomeModifier> ADD_WATER_HYACINTH =
            registerKey("add_water_hyacinth");
    /**
     * Each of the three Victoria sizes has its own key and its own placed feature. Dropping one
     * size therefore means removing its field, its bootstrap entry and its generated file.
     */
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_BIG =
            registerKey("add_victoria_amazonica_big");
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_MEDIUM =
            registerKey("add_victoria_amazonica_medium");
    public static final ResourceKey<BiomeModifier> ADD_VICTORIA_SMALL =
            registerKey("add_victoria_amazonica_small");
    /**
     * This is one of four separate jungle keys, each adding one placed feature. All four stack in
     * the same biome and step.
     */
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREE =
            registerKey("add_jungletree");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREE_MEGA =
            registerKey("add_jungletree_mega");
    /**
     * The id path has an underscore, add_jungle_bush, which the field name JUNGLEBUSH does not.
     */
    public static final ResourceKey<BiomeModifier> ADD_JUNGLEBUSH =
            registerKey("add_jungle_bush");
    public static final ResourceKey<BiomeModifier> ADD_JUNGLETREENV =
            registerKey("add_jungletreenv");
    /**
     * This is the only key whose bootstrap entry does not wrap a placed feature.
     */
    public static final ResourceKey<BiomeModifier> ADD_SPAWNS =
            registerKey("add_spawns");

    /**
     * Registers all 24 keys declared above, each exactly once. Each of the first 23 modifiers adds
     * a single placed feature to the Amazonia biome in the vegetal decoration step; ADD_SPAWNS adds
     * the mod's spawns.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Both lookups resolve by key. Every ModPlacedFeatures key used below must be registered
        // in the same data-generation run, or its reference stays unbound.
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        // The same rule holds for ModBiomes.AMAZONIA, which every feature entry below targets. If
        // that biome key is not registered in the run, none of the feature modifiers resolve.
        var biomes = context.m_255420_(Registries.f_256952_);

        // Each modifier wraps one placed feature in a single-element holder set. Adding another
        // feature to the same modifier means widening that set, not adding a second modifier under
        // this key.
        context.m_255272_(ADD_WATER_HYACINTH, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.WATER_HYACINTH_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // The order of these calls does not follow the order of the field declarations. When
        // adding a key, check it against both lists so that it is neither missed nor given two
        // entries.
        context.m_255272_(ADD_VICTORIA_BIG, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.VICTORIA_BIG_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_VICTORIA_MEDIUM, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.VICTORIA_MEDIUM_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_VICTORIA_SMALL, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.VICTORIA_SMALL_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // The flower and ground-plant entries differ from the rest only in their placed-feature
        // key. The biome set and the step are identical for all of them.
        context.m_255272_(ADD_CATTLEYA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.CATTLEYA_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_MONCHID, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.MONCHID_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_PARROTS, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.PARROTS_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_SNAPDRAGON, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.SNAPDRAGON_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_FERN, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.FERN_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_CYCLODIUM, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.CYCLODIUM_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_TORN, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.TORN_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_ACAI, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.ACAI_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_CUPUACU, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.CUPUACU_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_BRAZILNUT, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.BRAZILNUT_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_GUARANA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.GUARANA_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_CASSAVA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.CASSAVA_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_SAMAUMA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.SAMAUMA_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // The tree entries are placed in the vegetal decoration step, the same step as the small
        // plants above.
        context.m_255272_(ADD_JUNGLETREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.JUNGLETREE_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_JUNGLETREENV, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.JUNGLETREENV_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_JUNGLETREE_MEGA, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.JUNGLETREE_MEGA_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_JUNGLEBUSH, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.JUNGLEBUSH_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // The plain and tall sword variants are separate modifiers, so each can be removed without
        // affecting the other.
        context.m_255272_(ADD_AMAZON_SWORD, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.AMAZON_SWORD_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        context.m_255272_(ADD_AMAZON_SWORD_TALL, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(ModBiomes.AMAZONIA)), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.AMAZON_SWORD_TALL_PLACED_KEY)), GenerationStep.Decoration.VEGETAL_DECORATION));
        // The no-argument constructor receives neither lookup. Which spawns it adds, and to which
        // biomes, is decided inside AddSpawnsBiomeModifier, not in this method.
        context.m_255272_(ADD_SPAWNS, new AddSpawnsBiomeModifier());
    }
    /**
     * Builds an id in the brazilian_expansion namespace under Forge's biome modifier registry, so
     * "add_acai" becomes brazilian_expansion:add_acai.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        // The two-argument ResourceLocation constructor validates the path. An id containing
        // uppercase letters or other disallowed characters throws at class load, because every key
        // field is built through this call.
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("brazilian_expansion", name));
    }
}
