// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** What loading a saved piece may use: the template manager (f_226956_). */
public record StructurePieceSerializationContext(StructureTemplateManager f_226956_) {
}
