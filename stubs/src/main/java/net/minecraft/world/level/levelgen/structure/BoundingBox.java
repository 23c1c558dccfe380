// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.structure;

/** An axis-aligned box of blocks, corners included. */
public class BoundingBox {
    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    }
}
