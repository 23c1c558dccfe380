// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** Block tags the mod names. */
public final class BlockTags {
    private static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.m_135788_(new ResourceLocation("minecraft", "block"));

    /** walls */
    public static final TagKey<Block> f_13032_ = bind("walls");
    /** leaves */
    public static final TagKey<Block> f_13035_ = bind("leaves");
    /** fences */
    public static final TagKey<Block> f_13039_ = bind("fences");
    /** sword efficient */
    public static final TagKey<Block> f_278398_ = bind("sword_efficient");

    private static TagKey<Block> bind(String name) {
        return create(new ResourceLocation("minecraft", name));
    }

    /** Forge: a block tag with any id. */
    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(BLOCK, name);
    }
}
