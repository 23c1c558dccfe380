// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

/** Moves the position to the top of its column as the heightmap type sees it. */
public class HeightmapPlacement extends PlacementModifier {
    private HeightmapPlacement(Heightmap.Types heightmap) {
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }
}
