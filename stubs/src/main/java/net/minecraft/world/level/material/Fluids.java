// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

/** The vanilla fluids the mod names. */
public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = new Fluid(0);
    /** WATER */
    public static final FlowingFluid f_76193_ = new FlowingFluid(5);
    /** LAVA (the fluid of the lava block) */
    public static final FlowingFluid f_76195_ = new FlowingFluid(30);

    static {
        f_76193_.tags().add(FluidTags.f_13131_);
    }
}
