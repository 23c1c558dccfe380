/*
 * Generates item tag data for the brazilian_expansion namespace. m_6577_ fills three vanilla item
 * tags: three hats go into ItemTags.f_265942_, the mod's log and wood blocks go into
 * ItemTags.f_13181_, and its four plank blocks go into ItemTags.f_13168_. Blocks are added through
 * each block's m_5456_ result. Every entry is read from a RegistryObject with get(), so the mod's
 * registries must be filled before this provider runs.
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
    /**
     * blockTags is passed straight to the parent along with the fixed namespace, and
     * existingFileHelper may be null, as its annotation allows.
     */
    public ModItemTagGenerator(PackOutput packOutput , CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
            @Nullable ExistingFileHelper existingFileHelper) {
        super( packOutput , lookupProvider , blockTags, "brazilian_expansion" , existingFileHelper );
    }
	@Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // m_255179_ adds all three hat items in one call, while the other two tags chain m_255245_
        // once per entry.
        m_206424_(ItemTags.f_265942_)
                .m_255179_(ModItems.CURY_HAT_IGUANA.get() ,
                        ModItems.MYSTERIOUS_FEDORA.get() ,ModItems.CURY_HAT.get());
        // Sixteen log and wood entries cover samauma, cupuacu, chestnut and acai palm, in both
        // stripped and unstripped forms.
        m_206424_(ItemTags.f_13181_)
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
                .m_255245_(ModBlocks.STRIPPED_CHESTNUT_TREE_WOOD.get().m_5456_())

                ;

        m_206424_(ItemTags.f_13168_)
                .m_255245_(ModBlocks.SAMUAMA_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.ACAI_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.CUPUACU_PLANKS.get().m_5456_())
                .m_255245_(ModBlocks.CHESTNUT_TREE_PLANKS.get().m_5456_())
                ;

    }
}
