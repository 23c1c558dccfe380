// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** Forge's shared tags ("forge:" namespace). */
public class Tags {
    public static class Blocks {
        public static final TagKey<Block> SAND = BlockTags.create(new ResourceLocation("forge", "sand"));
        public static final TagKey<Block> GRAVEL = BlockTags.create(new ResourceLocation("forge", "gravel"));
    }
}
