/*
 * Holds tag keys in the brazilian_expansion namespace, each built by a nested tag helper. A key
 * only names a tag; which blocks or items belong to it comes from tag data, not from this code.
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
        /**
         * ModToolTiers passes these block keys to its tiers.
         */
        public static final TagKey<Block> NEEDS_IGUANA_TOOL = tag("needs_iguana_tool");
        public static final TagKey<Block> NEEDS_ARRAIA_TOOL = tag("needs_arraia_tool");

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
