// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.material;

/** A fluid with a source state and flowing states. */
public class FlowingFluid extends Fluid {
    private final FluidState source;
    private final FluidState falling;

    protected FlowingFluid(int tickDelay) {
        super(tickDelay);
        this.source = new FluidState(this, 8, true);
        this.falling = new FluidState(this, 8, true);
    }

    /** getSource(falling): the full source state of this fluid */
    public FluidState m_76068_(boolean falling) {
        return falling ? this.falling : this.source;
    }
}
