// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

/** Kind of ground a plant grows on, compared by identity. */
public final class PlantType {
    public static final PlantType WATER = new PlantType();

    private PlantType() {
    }
}
