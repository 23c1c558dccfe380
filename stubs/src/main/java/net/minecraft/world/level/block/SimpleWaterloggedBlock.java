// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block;

/** Marks a block that can hold water (through the WATERLOGGED property). */
public interface SimpleWaterloggedBlock {
}
