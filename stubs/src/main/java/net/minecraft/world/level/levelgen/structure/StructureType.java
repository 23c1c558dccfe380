// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

/** A registered kind of structure: gives the codec of its structures. */
@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
