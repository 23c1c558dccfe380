/*
 * Defines tag keys in the brazilian_expansion namespace for blocks, biomes and items, with block
 * and item keys in nested classes and biome keys on the outer class. Each key only names a tag,
 * such as brazilian_expansion:acai_palm_logs. What the tag contains comes from data-pack tag files
 * with that id, and other code tests blocks, biomes or items against these constants.
 */
package com.selnovel.brazilian_expansion.misc;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ModTags {

    /**
     * Blocks is a nested static class, so it initializes on first use of one of its fields,
     * separately from the biome keys on ModTags.
     */
    public static class Blocks{
        public static final TagKey<Block> ACAI_LOGS = tag("acai_palm_logs");
        public static final TagKey<Block> NUT_LOGS = tag("chestnut_tree_logs");
        public static final TagKey<Block> SAMUA_LOGS = tag("samauma_logs");

        /**
         * Prefixes the namespace, so tag("samauma_logs") yields brazilian_expansion:samauma_logs.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("brazilian_expansion", name));
        }
    }

    public static final TagKey<Biome> SPAWNS_DESERT = registerBiomeTag("spawns_desert");
    public static final TagKey<Biome> SPAWNS_SAVANNA = registerBiomeTag("spawns_savanna");
    public static final TagKey<Biome> SPAWNS_SWAMP = registerBiomeTag("spawns_swamp");
    public static final TagKey<Biome> SPAWNS_BADLANDS = registerBiomeTag("spawns_badlands");
    public static final TagKey<Biome> SPAWNS_WBADLANDS = registerBiomeTag("spawns_wooded_badlands");


    /**
     * Builds the key directly through TagKey rather than through a helper like BlockTags, and the
     * TagKey<Biome> return type ties it to the biome registry.
     */
    private static TagKey<Biome> registerBiomeTag(String name) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("brazilian_expansion", name));
    }

    public static class Items{
        public static final TagKey<Item> FOOD_CERVO = tag("food_cervo");
        public static final TagKey<Item> FOOD_TEGU = tag("food_tegu");
        public static final TagKey<Item> FOOD_IRARA = tag("food_irara");
        public static final TagKey<Item> FOOD_QUATI = tag("food_quati");
        public static final TagKey<Item> FOOD_GAVIAO = tag("food_gaviao");
        public static final TagKey<Item> FOOD_CAIMANS = tag("food_caimans");
        public static final TagKey<Item> FOOD_TAMABLE_GAVIAO = tag("food_tamable_gaviao");


        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("brazilian_expansion", name));
        }
    }
}
