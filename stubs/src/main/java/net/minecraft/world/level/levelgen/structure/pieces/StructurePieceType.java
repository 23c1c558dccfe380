// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** A registered kind of structure piece: loads a saved piece of its kind from its tag. */
@FunctionalInterface
public interface StructurePieceType {
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);
}
