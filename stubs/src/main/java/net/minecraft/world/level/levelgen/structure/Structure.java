// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * A kind of structure placed during world generation. For a chunk, m_214086_ looks at the terrain
 * through the generation context and either declines (empty) or returns where the structure
 * starts and how its pieces are built.
 */
public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** settingsCodec: the shared "biomes" field of every structure codec. */
    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return ResourceKey.m_195966_(Registries.f_256952_).listOf().fieldOf("biomes")
                .xmap(StructureSettings::new, StructureSettings::biomes)
                .forGetter(structure -> ((Structure) structure).settings);
    }

    /** findGenerationPoint: where this structure starts in the context's chunk, or empty. */
    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    /**
     * What world generation asks of a structure for a chunk: its generation point, or empty. The
     * context holds no biome source, so the biomes of the settings are not checked here.
     */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) {
        return this.m_214086_(context);
    }

    /** type: the registered type of this structure. */
    public abstract StructureType<?> m_213658_();

    /** The settings every structure has: the biomes it may generate in. */
    public static class StructureSettings {
        private final List<ResourceKey<Biome>> biomes;

        public StructureSettings(List<ResourceKey<Biome>> biomes) {
            this.biomes = List.copyOf(biomes);
        }

        public List<ResourceKey<Biome>> biomes() {
            return biomes;
        }
    }

    /**
     * What a structure sees of the world while choosing its place: the chunk generator (heights
     * and block columns), its noise state, the template manager, the chunk, and the height limits.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, StructureTemplateManager f_226625_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    /** Where a structure starts and what adds its pieces. */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
