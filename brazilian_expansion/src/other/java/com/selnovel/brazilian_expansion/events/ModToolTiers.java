/*
 * Creates three tool tiers with ForgeTier and registers each with TierSortingRegistry under a
 * brazilian_expansion name. Each is sorted after Tiers.IRON, with nothing listed after it. The
 * ForgeTier arguments are level, uses, speed, attack damage bonus and enchantment value, followed
 * by the block tag from ModTags and a supplier for the repair ingredient, which defers reading
 * ModItems until the ingredient is needed.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {
    public static final Tier IGUANA = TierSortingRegistry.registerTier(
            new ForgeTier(0, 60, 5f, 6f, 0,
                    ModTags.Blocks.NEEDS_IGUANA_TOOL, () -> Ingredient.m_43929_(ModItems.IGUANA_SKIN.get())),
            new ResourceLocation("brazilian_expansion", "iguana"), List.of(Tiers.IRON), List.of());

    public static final Tier ARRAIA = TierSortingRegistry.registerTier(
            new ForgeTier(1, 250, 6f, 4f, 14,
                    ModTags.Blocks.NEEDS_ARRAIA_TOOL, () -> Ingredient.m_43929_(ModItems.ARRAIA_BARB.get())),
            new ResourceLocation("brazilian_expansion", "arraia"), List.of(Tiers.IRON), List.of());

    /**
     * This tier has the same numbers, tag and repair item as ARRAIA, and only the name differs, so
     * editing one tier leaves the other unchanged.
     */
    public static final Tier PAYARA = TierSortingRegistry.registerTier(
            new ForgeTier(1, 250, 6f, 4f, 14,
                    ModTags.Blocks.NEEDS_ARRAIA_TOOL, () -> Ingredient.m_43929_(ModItems.ARRAIA_BARB.get())),
            new ResourceLocation("brazilian_expansion", "payara"), List.of(Tiers.IRON), List.of());
}
