/*
 * Defines six tool tiers as static constants, each built as a ForgeTier and passed straight to
 * Forge's TierSortingRegistry when the class first loads. Each registration names the tier in the
 * brazilian_expansion namespace. It sorts the tier after one vanilla tier, either iron or diamond,
 * with an empty list of tiers it must come before. Each tier also carries a block tag and a repair
 * ingredient that a lambda supplies later.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {
    /**
     * ForgeTier takes, in order, harvest level, durability, mining speed, attack damage bonus,
     * enchantability, the tag of blocks needing the tier, and a repair-ingredient supplier; the
     * supplier defers ModItems.IGUANA_SKIN.get() so the tier can be built before that registry
     * entry exists.
     */
    public static final Tier IGUANA = TierSortingRegistry.registerTier(
            new ForgeTier(0, 60, 7.0f, 2.0f, 0, ModTags.Blocks.NEEDS_IGUANA_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{ModItems.IGUANA_SKIN.get()})),
            new ResourceLocation("brazilian_expansion", "iguana"), List.of(Tiers.IRON), List.of());

    /**
     * ARRAIA and PAYARA pass identical constructor values and differ only in block tag and
     * registered name, so both sort to the same place after iron.
     */
    public static final Tier ARRAIA = TierSortingRegistry.registerTier(
            new ForgeTier(
                    1,
                    250,
                    6f,
                    4f,
                    14,
                    ModTags.Blocks.NEEDS_ARRAIA_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{ModItems.ARRAIA_BARB.get()})
            ),
            new ResourceLocation("brazilian_expansion", "arraia"),
            List.of(Tiers.IRON),
            List.of()
    );

    public static final Tier PAYARA = TierSortingRegistry.registerTier(
            new ForgeTier(
                    1,
                    250,
                    6f,
                    4f,
                    14,
                    ModTags.Blocks.NEEDS_PAYARA_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{ModItems.ARRAIA_BARB.get()})
            ),
            new ResourceLocation("brazilian_expansion", "payara"),
            List.of(Tiers.IRON),
            List.of()
    );

    /**
     * Sorted after diamond with harvest level 2, above the earlier tiers; its mining speed of 1f,
     * shared by CORRUPTION and OBSIDIAN, is well below the 6f and 7f used above.
     */
    public static final Tier MAPINGUARI = TierSortingRegistry.registerTier(
            new ForgeTier(
                    2,
                    550,
                    1f,
                    1f,
                    16,
                    ModTags.Blocks.NEEDS_MAPINGUARI_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{ModItems.ARRAIA_BARB.get()})
            ),
            new ResourceLocation("brazilian_expansion", "mapinguari"),
            List.of(Tiers.DIAMOND),
            List.of()
    );

    public static final Tier CORRUPTION = TierSortingRegistry.registerTier(
            new ForgeTier(
                    3,
                    750,
                    1f,
                    3f,
                    24,
                    ModTags.Blocks.NEEDS_CORRUPTION_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{ModItems.ARRAIA_BARB.get()})
            ),
            new ResourceLocation("brazilian_expansion", "corruption"),
            List.of(Tiers.DIAMOND),
            List.of()
    );

    /**
     * Here the repair supplier returns a vanilla block constant instead of a mod item, and the
     * attack damage bonus is 0f.
     */
    public static final Tier OBSIDIAN = TierSortingRegistry.registerTier(
            new ForgeTier(
                    1,
                    450,
                    1f,
                    0f,
                    14,
                    ModTags.Blocks.NEEDS_OBSIDIAN_TOOL,
                    () -> Ingredient.m_43929_(new ItemLike[]{Blocks.f_50080_})
            ),
            new ResourceLocation("brazilian_expansion", "obsidian"),
            List.of(Tiers.DIAMOND),
            List.of()
    );
}
