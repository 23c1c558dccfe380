/*
 * Builds tag keys in the brazilian_expansion namespace, grouped in a nested Blocks holder with six
 * needs_*_tool block tags and an Items holder with a matching item-tag helper. A key only names a
 * tag, and its members come from data files.
 */
package com.selnovel.brazilian_expansion.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {

        public static final TagKey<Block> NEEDS_IGUANA_TOOL = tag("needs_iguana_tool");
        public static final TagKey<Block> NEEDS_ARRAIA_TOOL = tag("needs_arraia_tool");
        public static final TagKey<Block> NEEDS_PAYARA_TOOL = tag("needs_payara_tool");
        public static final TagKey<Block> NEEDS_OBSIDIAN_TOOL = tag("needs_obsidian_tool");
        public static final TagKey<Block> NEEDS_MAPINGUARI_TOOL = tag("needs_mapinguari_tool");
        public static final TagKey<Block> NEEDS_CORRUPTION_TOOL = tag("needs_corruption_tool");

        /**
         * tag("needs_obsidian_tool") yields brazilian_expansion:needs_obsidian_tool. Creating the
         * key does not check that the tag exists, and a tag with no data file is empty.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("brazilian_expansion", name));
        }
    }

    public static class Items {


        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("brazilian_expansion", name));
        }
    }
}
