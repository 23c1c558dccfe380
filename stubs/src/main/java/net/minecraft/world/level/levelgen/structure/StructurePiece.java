// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/** One part of a generated structure: its type, generation depth and box. */
public abstract class StructurePiece {
    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
    }
}
