/*
 * Adds this mod's creatures to the spawn lists of the Amazonia biome. Each creature is added only
 * when its configured weight is nonzero. The public static addBiomeSpawns takes a biome holder and
 * a Forge biome-info builder and checks the biome against ModBiomes.AMAZONIA. For each enabled
 * creature it appends a SpawnerData built from a ModEntities supplier, the BEConfig weight and a
 * fixed group-size range. The suppliers are resolved with get() at call time, so the entity
 * registrations must already exist by then, and the config values in effect at that moment decide
 * what gets added.
 */
package com.selnovel.brazilian_expansion.worldgen;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.misc.BEConfig;
import com.selnovel.brazilian_expansion.worldgen.biome.ModBiomes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the mod event bus, but it holds only static members and keeps no state between
 * calls.
 */
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldRegistry {

    private static ResourceLocation getBiomeName(Holder<Biome> biome) {
        return biome.m_203439_().map(resourceKey -> resourceKey.m_135782_(), noKey -> null);
    }

    /**
     * The builder is changed in place and nothing is returned. A biome other than Amazonia passes
     * through with no entries added. BEConfig is read on every call, so a changed weight only
     * affects biome modifications that happen after the change.
     */
    public static void addBiomeSpawns(Holder<Biome> biome, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // m_203565_ is handed the AMAZONIA key, and every spawn entry below depends on that check
        // coming back true.
        if (biome.m_203565_(ModBiomes.AMAZONIA)) {
            // A weight of 0 switches a creature off: the entry is skipped entirely rather than
            // added with zero weight. Any other value, including a negative one, is passed through
            // unchanged.
            if (BEConfig.gaviaoSpawnWeight != 0) {
                // SpawnerData takes the entity type, the weight, then the minimum and maximum
                // group size, so a gaviao spawn yields 2 to 4 at once. The weight is relative to
                // the other CREATURE entries of the biome. For example, if gaviao at 10 and tegu
                // at 5 were the only entries, gaviao would be picked about two times in three,
                // since 10 / (10 + 5) is 2/3.
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.GAVIAO.get(), BEConfig.gaviaoSpawnWeight, 2, 4));
            }
            if (BEConfig.tenguSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.TEGU.get(), BEConfig.tenguSpawnWeight, 2, 3));
            }
            if (BEConfig.iguanaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.IGUANA.get(), BEConfig.iguanaSpawnWeight, 2, 4));
            }
            if (BEConfig.jaguatiricaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.JAGUATIRICA.get(), BEConfig.jaguatiricaSpawnWeight, 2, 3));
            }
            if (BEConfig.iraraSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.IRARA.get(), BEConfig.iraraSpawnWeight, 2, 4));
            }
            // Quati here and capivara below share the widest land group range in this list, 4 to
            // 10 per spawn.
            if (BEConfig.quatiSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.QUATI.get(), BEConfig.quatiSpawnWeight, 4, 10));
            }
            if (BEConfig.capivaraSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.CAPIVARA.get(), BEConfig.capivaraSpawnWeight, 4, 10));
            }
            if (BEConfig.cervoSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.CERVO.get(), BEConfig.cervoSpawnWeight, 3, 5));
            }
            if (BEConfig.garcaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.GARCA_REAL.get(), BEConfig.garcaSpawnWeight, 2, 3));
            }
            if (BEConfig.arrauSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ARRAU.get(), BEConfig.arrauSpawnWeight, 2, 3));
            }
            if (BEConfig.dwarfcaimanSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.DWARF_CAIMAN.get(), BEConfig.dwarfcaimanSpawnWeight, 2, 5));
            }
            if (BEConfig.ariranhaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ARIRANHA.get(), BEConfig.ariranhaSpawnWeight, 2, 3));
            }
            if (BEConfig.matamataSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.MATA_MATA.get(), BEConfig.matamataSpawnWeight, 3, 5));
            }
            // Jaguar, jararaca, surucucu and anaconda all spawn singly or in pairs, a range of 1
            // to 2.
            if (BEConfig.jaguarSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.JAGUAR.get(), BEConfig.jaguarSpawnWeight, 1, 2));
            }
            if (BEConfig.jararacaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.JARARACA.get(), BEConfig.jararacaSpawnWeight, 1, 2));
            }
            if (BEConfig.queixadaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.QUEIXADA.get(), BEConfig.queixadaSpawnWeight, 4, 8));
            }
            if (BEConfig.tapirSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.BRAZILIAN_TAPIR.get(), BEConfig.tapirSpawnWeight, 2, 3));
            }
            if (BEConfig.surucucuSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.SURUCUCU.get(), BEConfig.surucucuSpawnWeight, 1, 2));
            }
            if (BEConfig.anacondaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ANACONDA.get(), BEConfig.anacondaSpawnWeight, 1, 2));
            }
            // Piraputanga is the only entry placed in WATER_AMBIENT. The other aquatic entries go
            // to WATER_CREATURE, so piraputanga competes for weight in a separate pool with its
            // own mob cap.
            if (BEConfig.piraputangaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_AMBIENT,
                        new MobSpawnSettings.SpawnerData(ModEntities.PIRAPUTANGA.get(), BEConfig.piraputangaSpawnWeight, 2, 4));
            }
            // From here on, each entry is weighed only against the other WATER_CREATURE entries of
            // the biome, not against the land creatures above.
            if (BEConfig.poraqueSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.PORAQUE.get(), BEConfig.poraqueSpawnWeight, 2, 3));
            }
            if (BEConfig.payaraSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.PAYARA.get(), BEConfig.payaraSpawnWeight, 2, 4));
            }
            if (BEConfig.arraiaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ARRAIA.get(), BEConfig.arraiaSpawnWeight, 3, 4));
            }
            if (BEConfig.botoSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.BOTO.get(), BEConfig.botoSpawnWeight, 3, 5));
            }
            // Mata-mata, arrau, dwarf caiman and ariranha are each added twice: once under
            // CREATURE above and once here under WATER_CREATURE, with the same weight field and
            // group range. One config value therefore drives both entries, and setting it to 0
            // removes both.
            if (BEConfig.matamataSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.MATA_MATA.get(), BEConfig.matamataSpawnWeight, 3, 5));
            }
            if (BEConfig.arrauSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ARRAU.get(), BEConfig.arrauSpawnWeight, 2, 3));
            }
            if (BEConfig.dwarfcaimanSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.DWARF_CAIMAN.get(), BEConfig.dwarfcaimanSpawnWeight, 2, 5));
            }
            if (BEConfig.ariranhaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.ARIRANHA.get(), BEConfig.ariranhaSpawnWeight, 2, 3));
            }
            // Manatee groups range from 3 to 5, the same as boto and mata-mata in this block.
            if (BEConfig.manateeSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.MANATEE.get(), BEConfig.manateeSpawnWeight, 3, 5));
            }
            if (BEConfig.tambaquiSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.TAMBAQUI.get(), BEConfig.tambaquiSpawnWeight, 2, 4));
            }
            // Apaiari spawns in groups of 5 to 8, the widest range among the water entries.
            if (BEConfig.apaiariSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.APAIARI.get(), BEConfig.apaiariSpawnWeight, 5, 8));
            }
            if (BEConfig.arowanaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.AROWANA.get(), BEConfig.arowanaSpawnWeight, 4, 5));
            }
            if (BEConfig.tucunareSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.TUCUNARE.get(), BEConfig.tucunareSpawnWeight, 4, 5));
            }
            // Piranha matches apaiari's 5 to 8 group range and is the last entry checked. A biome
            // that passed the Amazonia check ends with at most one entry per enabled weight in
            // each category used above.
            if (BEConfig.piranhaSpawnWeight != 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.WATER_CREATURE,
                        new MobSpawnSettings.SpawnerData(ModEntities.PIRANHA.get(), BEConfig.piranhaSpawnWeight, 5, 8));
            }
        }
    }
}
