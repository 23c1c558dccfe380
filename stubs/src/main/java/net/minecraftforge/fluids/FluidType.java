// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fluids;

/** A kind of fluid as Forge names it (water, lava...): here just its id. */
public class FluidType {
    private final String name;

    public FluidType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
