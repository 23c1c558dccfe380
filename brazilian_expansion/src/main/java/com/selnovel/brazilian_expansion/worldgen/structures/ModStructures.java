/*
 * Declares deferred registers under the brazilian_expansion namespace for the cave's structure
 * type and its piece type, which the two structure classes read through get().
 */
package com.selnovel.brazilian_expansion.worldgen.structures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "brazilian_expansion");

    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.f_256786_, "brazilian_expansion");

    /**
     * The outer supplier creates the StructureType, whose one method hands back
     * CaveMapinguariStructure.CODEC.
     */
    public static final RegistryObject<StructureType<CaveMapinguariStructure>> CAVE_MAPINGUARI =
            STRUCTURE_TYPES.register("mapinguari_cave",
                    () -> () -> CaveMapinguariStructure.CODEC);

    /**
     * MapinguariPiece::new resolves to the context-and-tag constructor, the only one with two
     * parameters.
     */
    public static final RegistryObject<StructurePieceType> MAPINGUARI_PIECE_TYPE =
            STRUCTURE_PIECES.register("mapinguari_piece",
                    () -> MapinguariPiece::new);
}
