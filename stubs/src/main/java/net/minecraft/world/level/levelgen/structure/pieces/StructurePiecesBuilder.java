// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** Takes the pieces a structure's generator adds; no structure is placed here, so none is kept. */
public class StructurePiecesBuilder {
    public StructurePiecesBuilder() {
    }

    /** addPiece */
    public void m_142679_(StructurePiece piece) {
    }
}
