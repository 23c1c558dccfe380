// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.dimension;

/** The kind of a dimension; only whether it is ultra-warm (water evaporates there, as in the Nether). */
public record DimensionType(boolean f_63857_) {
    /** The overworld's kind: not ultra-warm. */
    public static final DimensionType OVERWORLD = new DimensionType(false);
}
