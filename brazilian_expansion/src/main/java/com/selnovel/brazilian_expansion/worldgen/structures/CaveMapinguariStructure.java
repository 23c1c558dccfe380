/*
 * Decides whether and where a one-template cave structure spawns in a chunk, then builds it from
 * the "mapinguari_cave" template. m_214086_ picks a point WIDTH/2 and DEPTH/2 blocks in from the
 * chunk's corner coordinates and descends from its MOTION_BLOCKING height to ground. It rejects
 * the site on two blocked ground block types, nearby f_49990_, uneven terrain, or a filled column
 * above. An accepted site yields a stub whose deferred callback calls generatePieces, which adds
 * one MapinguariPiece when the template exists. Every check logs to standard output.
 */
package com.selnovel.brazilian_expansion.worldgen.structures;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class CaveMapinguariStructure extends Structure {

    /**
     * Only the settings grouped by Structure.m_226567_ are read or written, which is why the
     * one-argument constructor is enough for apply.
     */
    public static final Codec<CaveMapinguariStructure> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(Structure.m_226567_(instance)).apply(instance, CaveMapinguariStructure::new)
    );

    // DIMENSÕES EXATAS meio termo
    private static final int WIDTH = 100;   // 100×61×58
    private static final int HEIGHT = 61;
    private static final int DEPTH = 58;
    private static final int UNDERGROUND_PART = 40; // 40 subterrâneo
    private static final int OVERGROUND_PART = 21;  // 21 visível

    public CaveMapinguariStructure(StructureSettings config) {
        super(config);
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        ChunkGenerator generator = context.f_226622_();
        ChunkPos chunkPos = context.f_226628_();

        // 📍 CENTRO CALCULADO (não no canto!)
        // 100×58, chunk 0×0: meio exato = ~50×29
        int centerX = chunkPos.m_45604_() + (WIDTH / 2); // 0 + 50 = 50
        int centerZ = chunkPos.m_45605_() + (DEPTH / 2);  // 0 + 29 = 29

        // 🔍 ENCONTRA ALTURA DO TERREO NO CENTRO
        int groundY = generator.m_214096_(centerX, centerZ,
                Heightmap.Types.MOTION_BLOCKING, context.f_226629_(), context.f_226624_());

        System.out.println("=== DEBUG MAPINGUARI ===");
        System.out.println("Chunk: " + chunkPos);
        System.out.println("Center: " + centerX + ", " + centerZ);
        System.out.println("GROUND Y (MOTION_BLOCKING): " + groundY);

        // 🔍 INVESTIGA O QUE ESTÁ EXATAMENTE NESTA COLUNA
        NoiseColumn column = generator.m_214184_(centerX, centerZ, context.f_226629_(), context.f_226624_());
        // The descent starts at the heightmap value and steps down while the block at that height
        // satisfies m_60795_, stopping at -64; if the whole column down to there satisfies it, the
        // m_60795_ check on groundBlock below rejects the site.
        int actualGroundY = groundY;

        // DESCE ATÉ ENCONTRAR BLOCO SÓLIDO
        while (actualGroundY > -64 && column.m_183556_(actualGroundY).m_60795_()) {
            actualGroundY--;
        }
        System.out.println("Chão SÓLIDO encontrado em Y=" + actualGroundY);

        // VERIFICA SE O BLOCO ATUAL É SÓLIDO
        BlockState groundBlock = column.m_183556_(actualGroundY);
        System.out.println("Bloco no chão: " + groundBlock.m_60734_());

        if (groundBlock.m_60734_() == Blocks.f_49990_ ||
                groundBlock.m_60734_() == Blocks.f_49991_) {
            System.out.println("❌ CHÃO INVÁLIDO (água/lava)! É: " + groundBlock.m_60734_());
            return Optional.empty();
        }

        if (groundBlock.m_60795_()) {
            System.out.println("❌ CHÃO INVÁLIDO (ar)!");
            return Optional.empty();
        }

        // =============================================
        // VALIDAÇÃO 1: Verifica água
        // =============================================
        for (int x = -20; x <= 20; x += 10) { // Amostragem mais ampla
            for (int z = -20; z <= 20; z += 10) {
                if (x != 0 || z != 0) {
                    NoiseColumn checkColumn = generator.m_214184_(centerX + x, centerZ + z,
                            context.f_226629_(), context.f_226624_());
                    BlockState checkBlock = checkColumn.m_183556_(actualGroundY);
                    if (checkBlock.m_60734_() == Blocks.f_49990_) {
                        System.out.println("❌ ÁGUA PRÓXIMA em " + (centerX + x) + "," + (centerZ + z));
                        return Optional.empty();
                    }
                }
            }
        }

        // =============================================
        // VALIDAÇÃO 2: TERRENO PLANO (tolerância 5 blocos)
        // =============================================
        int heightReference = actualGroundY; // REFERÊNCIA: chão central
        int maxHeightDifference = 5; // ✅ TOLERÂNCIA DE 5 BLOCOS
        boolean isTerrainFlat = true;

        System.out.println("Verificando planura do terreno (referência: Y=" + heightReference + ")");

        // Unlike the water scan this loop does not stop at the first failure: all 81 points of the
        // 9 by 9 grid (offsets -40 to +40, centre included) are logged, and the flag is checked
        // afterwards. Each point's own MOTION_BLOCKING height is compared to the descended centre
        // ground; with reference 70, heights 65 to 75 pass and 76 fails.
        for (int x = -40; x <= 40; x += 10) {
            for (int z = -40; z <= 40; z += 10) {
                int currentHeight = generator.m_214096_(centerX + x, centerZ + z,
                        Heightmap.Types.MOTION_BLOCKING, context.f_226629_(), context.f_226624_());

                int heightDiff = Math.abs(currentHeight - heightReference);
                System.out.println("  Ponto " + (centerX + x) + "," + (centerZ + z) + " = " + currentHeight +
                        " (dif: " + heightDiff + ")");

                if (heightDiff > maxHeightDifference) {
                    isTerrainFlat = false;
                    System.out.println("  ❌ IRREGULAR! Diferença de " + heightDiff + " blocos");
                }
            }
        }

        if (!isTerrainFlat) {
            System.out.println("❌ TERREO MUITO IRREGULAR! Cancelando geração.");
            return Optional.empty();
        }

        // =============================================
        // VALIDAÇÃO 3: Verifica se há montanha no caminho
        // =============================================
        for (int y = actualGroundY + 1; y <= actualGroundY + 21; y++) { // 21 blocos acima
            NoiseColumn checkColumn = generator.m_214184_(centerX, centerZ,
                    context.f_226629_(), context.f_226624_());
            if (!checkColumn.m_183556_(y).m_60795_()) {
                System.out.println("❌ MONTANHA no caminho em Y=" + y);
                return Optional.empty();
            }
        }

        // =============================================
        // CALCULA POSIÇÃO FINAL (AJUSTADA)
        // =============================================
        // 🎯 Qual bloco quer no chão? Escolha:
        // 40 (só base) | 41 (base+1) | 42 (base+2)
        int desiredGroundLevel = 40;

        // FÓRMULA EXATA:
        int structureBaseY = actualGroundY - desiredGroundLevel + 2;

        // VERIFICA SE NÃO ATINGE O FUNDO DO MUNDO
        if (structureBaseY < -64) {
            System.out.println("❌ BASE MUITO BAIXA: Y=" + structureBaseY);
            return Optional.empty();
        }

        System.out.println("✅ APROVADO! Base em Y=" + structureBaseY);
        System.out.println("   Topo em Y=" + (structureBaseY + HEIGHT));
        System.out.println("   Parte visível: " + (structureBaseY + HEIGHT - actualGroundY) + " blocos");
        System.out.println("====================");

        // GERA ESTRUTURA
        BlockPos structurePos = new BlockPos(chunkPos.m_45604_(), structureBaseY, chunkPos.m_45605_());
        // The lambda runs later, when pieces are built, using the captured context and
        // structurePos.
        return Optional.of(new GenerationStub(structurePos, (builder) -> {
            this.generatePieces(builder, context, structurePos);
        }));
    }

    /**
     * If the template manager has no template for the location, nothing is added and this start
     * gets no pieces.
     */
    private void generatePieces(StructurePiecesBuilder builder, GenerationContext context, BlockPos startPos) {
        StructureTemplateManager templateManager = context.f_226625_();
        ResourceLocation templateLocation = new ResourceLocation("brazilian_expansion", "mapinguari_cave");

        templateManager.m_230407_(templateLocation).ifPresent(template -> {
            MapinguariPiece piece = new MapinguariPiece(templateManager, templateLocation, startPos);
            builder.m_142679_(piece);
        });
    }

    /**
     * Returns the type registered in ModStructures, so CAVE_MAPINGUARI must already be filled by
     * its register when this is called.
     */
    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.CAVE_MAPINGUARI.get();
    }
}
