/*
 * Checks what the host-loaded mod produces: the ids in its registries, entity attributes, compost
 * chances, baked config values, a brewing recipe and its shipped tag data. Every test goes through
 * LoadedModHolder.mod(), and registry counts are read through ids, which returns an empty list for
 * a registry with no entry, so a missing registry fails the count assertions instead of throwing.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.effect.ModPotions;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.misc.BEConfig;
import com.selnovel.brazilian_expansion.misc.ModTags;

import host.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The mod loaded by the host, with its tag data. */
class ModLoadingTest {
    private static List<ResourceLocation> ids(String registry) {
        // Returns List.of() when the registry key is absent, so a count against an unknown
        // registry reads 0.
        return LoadedModHolder.mod().registries().getOrDefault(new ResourceLocation(registry), List.of());
    }

    @Test
    void constructionFillsEveryDeferredRegistry() {
        Launcher.LoadedMod mod = LoadedModHolder.mod();
        assertEquals("brazilian_expansion", mod.modId());
        // 40 entity types are registered, while 32 get attributes below, so eight have none.
        assertEquals(40, ids("minecraft:entity_type").size());
        assertEquals(7, ids("minecraft:mob_effect").size());
        assertEquals(2, ids("minecraft:potion").size());
        assertEquals(58, ids("minecraft:sound_event").size());
        assertEquals(5, ids("minecraft:particle_type").size());
        assertTrue(ids("minecraft:worldgen/structure_type").contains(new ResourceLocation("brazilian_expansion:mapinguari_cave")));
        assertTrue(ids("minecraft:creative_mode_tab").contains(new ResourceLocation("brazilian_expansion:amazon_tab")));
        assertTrue(ids("minecraft:banner_pattern").contains(new ResourceLocation("brazilian_expansion:jaguar")));
        assertTrue(ids("minecraft:block").contains(new ResourceLocation("brazilian_expansion:explorers_table")));
        assertTrue(ids("minecraft:item").contains(new ResourceLocation("brazilian_expansion:explorers_table")));
    }

    @Test
    void biomeModifierSerializerIsRegisteredWithTheOthers() {
        // The mod's own serializer must appear in Forge's biome modifier serializer registry
        // alongside the others.
        assertTrue(ids("forge:biome_modifier_serializers").contains(new ResourceLocation("brazilian_expansion:remove_alex_mobs_spawns")));
    }

    @Test
    void commonSetupSetsCompostChances() {
        LoadedModHolder.mod();
        // The chance, 0.65, is looked up under the item the cattleya block gives from m_5456_,
        // within 1e-6.
        assertEquals(0.65F, ComposterBlock.f_51914_.getFloat(ModBlocks.CATTLEYA.get().m_5456_()), 1e-6);
    }

    @Test
    void everyLivingEntityTypeGetsAttributes() {
        assertEquals(32, LoadedModHolder.mod().attributes().getAttributes().size());
    }

    @Test
    void commonConfigFileValuesAreBakedOnLoad() {
        LoadedModHolder.mod();
        assertEquals(9, BEConfig.capivaraSpawnWeight);
        // 400 is expected rather than the file's value, so an out-of-range entry is pulled to the
        // nearest bound, not rejected.
        assertEquals(400, BEConfig.manateeSpawnWeight, "out of range: the nearest bound");
        // Baked after the blacklist read: the spec default (1) replaces the field's initial 2.
        assertEquals(1, BEConfig.jaguarSpawnWeight);
    }

    @Test
    void brewingTurnsAwkwardPotionAndGlandIntoElectrifiedPotion() {
        LoadedModHolder.mod();
        // The awkward potion plus the gland is expected to brew into the electrified potion,
        // compared item and tag together by m_150942_.
        ItemStack awkward = ModPotions.createPotion(Potions.f_43602_);
        ItemStack out = BrewingRecipeRegistry.getOutput(awkward, new ItemStack(ModItems.ELETRICAL_GLAND.get()));
        assertTrue(ItemStack.m_150942_(ModPotions.createPotion(ModPotions.ELECTRIFIED_POTION.get()), out));
        // Another vanilla item with the same awkward potion must give an output that the m_41619_
        // check accepts as empty.
        assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.f_42399_)).m_41619_());
    }

    @Test
    void shippedTagDataFillsTheQuatiFoodTag() {
        LoadedModHolder.mod();
        assertTrue(new ItemStack(ModItems.GUARANA_BRUSH.get()).m_204117_(ModTags.Items.FOOD_QUATI));
        // The açaí fruit must stay out of the quati food tag while the guaraná brush is in it.
        assertFalse(new ItemStack(ModItems.ACAI_FRUTA.get()).m_204117_(ModTags.Items.FOOD_QUATI), "its taming item is no food");
    }
}
