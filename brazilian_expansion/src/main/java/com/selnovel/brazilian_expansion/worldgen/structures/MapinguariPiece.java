/*
 * Places the whole cave from one template as a single structure piece, and rebuilds that piece
 * from saved tag data when it is read back.
 */
package com.selnovel.brazilian_expansion.worldgen.structures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MapinguariPiece extends TemplateStructurePiece {


    /**
     * Used by generatePieces for a new start: the template name stored in the piece is the
     * location's string form, and the position is the corner-based anchor computed by the
     * structure.
     */
    public MapinguariPiece(StructureTemplateManager templateManager, ResourceLocation location, BlockPos position) {
        super(
                ModStructures.MAPINGUARI_PIECE_TYPE.get(),
                0,
                templateManager,
                location,
                location.toString(),
                new StructurePlaceSettings()
                        .m_74383_(BlockIgnoreProcessor.f_74046_),
                position
        );
    }

    /**
     * Read-back path, reached through the MAPINGUARI_PIECE_TYPE method reference; it rebuilds
     * placement settings with the same BlockIgnoreProcessor.f_74046_ processor as the other
     * constructor, so a reloaded piece places like a new one.
     */
    public MapinguariPiece(StructurePieceSerializationContext context, CompoundTag tag) {
        super(
                ModStructures.MAPINGUARI_PIECE_TYPE.get(),
                tag,
                context.f_226956_(),
                (settings) -> new StructurePlaceSettings()
                        .m_74383_(BlockIgnoreProcessor.f_74046_)
        );
    }

    @Override
    protected void m_213704_(String function, BlockPos pos, ServerLevelAccessor level,
                             RandomSource random, BoundingBox box) {
        // Você pode adicionar lógica aqui para blocos especiais na estrutura
        // Por exemplo: se encontrar um bloco com marcador "spawner", coloque um spawner
    }

}
