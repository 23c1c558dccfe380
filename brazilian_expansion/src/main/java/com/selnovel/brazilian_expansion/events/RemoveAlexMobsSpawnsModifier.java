/*
 * Strips spawn entries from the biomes named in targetBiomes. CODEC turns a plain list of biome
 * keys into the record and back. The game calls modify once per biome and phase, and the code
 * drops every spawn entry whose lookup chain yields the string "alexsmobs".
 */
package com.selnovel.brazilian_expansion.events;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public record RemoveAlexMobsSpawnsModifier(List<ResourceKey<Biome>> targetBiomes) implements BiomeModifier {
    public static final Codec<RemoveAlexMobsSpawnsModifier> CODEC =
            ResourceKey.m_195966_(Registries.f_256952_).listOf()
                    .xmap(RemoveAlexMobsSpawnsModifier::new, RemoveAlexMobsSpawnsModifier::targetBiomes);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Any other phase returns at once, so this modifier never adds or changes spawns.
        if (phase != Phase.REMOVE) return;

        if (targetBiomes.contains(biome.m_203543_().orElse(null))) {
            // Every MobCategory is scanned, so a matching spawn is removed whatever category holds
            // it.
            for (MobCategory category : MobCategory.values()) {
                builder.getMobSpawnSettings().getSpawner(category)
                        .removeIf(spawn -> spawn.f_48404_.m_204041_().m_205785_().m_135782_().m_135827_().equals("alexsmobs"));
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
