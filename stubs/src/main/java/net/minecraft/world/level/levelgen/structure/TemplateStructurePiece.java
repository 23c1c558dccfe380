// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * A piece made of one saved template, placed with its corner at templatePosition. A piece loaded
 * from a save reads the template name ("Template") and position ("TX", "TY", "TZ") from its tag.
 */
public abstract class TemplateStructurePiece extends StructurePiece {
    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager templateManager,
                                  ResourceLocation location, String templateName, StructurePlaceSettings placeSettings,
                                  BlockPos templatePosition) {
        super(type, genDepth, boxAt(templatePosition));
    }

    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager templateManager,
                                  Function<ResourceLocation, StructurePlaceSettings> settingsFactory) {
        this(type, tag.m_128451_("GD"), templateManager, new ResourceLocation(tag.m_128461_("Template")),
                tag.m_128461_("Template"),
                settingsFactory.apply(new ResourceLocation(tag.m_128461_("Template"))),
                new BlockPos(tag.m_128451_("TX"), tag.m_128451_("TY"), tag.m_128451_("TZ")));
    }

    private static BoundingBox boxAt(BlockPos pos) {
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /**
     * handleDataMarker: called for each data structure block of the template with its text
     * (function), where it is, the level and the box being placed.
     */
    protected abstract void m_213704_(String function, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
