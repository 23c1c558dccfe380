/*
 * Supplies item tag contents for data generation. The constructor hands the output target, the
 * lookup futures, the block tag lookup and the namespace brazilian_expansion to ItemTagsProvider,
 * and the overridden m_6577_ then fills three ItemTags entries from this mod's registries. Every
 * entry is fetched with .get() on a ModItems or ModBlocks registry object, so the method can only
 * run once those registries are populated.
 */
package com.selnovel.brazilian_expansion.datagen;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemTagGenerator extends ItemTagsProvider {

    public ModItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The block tag lookup future is passed through untouched, and existingFileHelper may be
        // null, as its annotation allows.
        super(packOutput, lookupProvider, blockTags, "brazilian_expansion", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {

        // Four entries taken straight from ModItems: m_255179_ receives the item values
        // themselves, while the two chains below go through each block's m_5456_ result.
        this.m_206424_(ItemTags.f_265942_)
                .m_255179_(ModItems.CURY_HAT_IGUANA.get())
                .m_255179_(ModItems.MYSTERIOUS_FEDORA.get())
                .m_255179_(ModItems.JAGUAR_HELMET.get())
                .m_255179_(ModItems.CURY_HAT.get());

        // Sixteen log and wood entries, stripped variants included; a new block of this kind must
        // be appended here or it stays out of this tag.
        this.m_206424_(ItemTags.f_13181_)
                .m_255245_(ModBlocks.SAMUAMA_LOG.get().m_5456_())
                .m_255245_(ModBlocks.SAMUAMA_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.CUPUACU_LOG.get().m_5456_())
                .m_255245_(ModBlocks.CUPUACU_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_CUPUACU_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_CUPUACU_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_SAMUAMA_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_SAMUAMA_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.CHESTNUT_TREE_LOG.get().m_5456_())
                .m_255245_(ModBlocks.CHESTNUT_TREE_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.ACAI_PALM_LOG_TOP.get().m_5456_())
                .m_255245_(ModBlocks.ACAI_PALM_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_PALM_WOOD.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_PALM_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_CHESTNUT_TREE_LOG.get().m_5456_())
                .m_255245_(ModBlocks.STRIPPED_CHESTNUT_TREE_WOOD.get().m_5456_());

        // One planks entry for each of the four wood families listed in the previous chain.
        this.m_206424_(ItemTags.f_13168_)
                .m_255245_(ModBlocks.SAMUAMA_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.ACAI_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.CUPUACU_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.CHESTNUT_TREE_PLANKS.get().m_5456_());
    }
}
