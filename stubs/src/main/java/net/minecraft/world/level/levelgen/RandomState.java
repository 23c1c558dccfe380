// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.levelgen;

/**
 * The noise state of a dimension. The stand-in holds no noise: a structure's generation context
 * carries one so that the chunk generator receives it back, as the mod passes it along.
 */
public class RandomState {
    public RandomState() {
    }
}
