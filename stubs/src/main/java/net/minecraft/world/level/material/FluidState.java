// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid held at a position: its kind, amount (0..8) and whether it is a source. */
public final class FluidState {
    private final Fluid type;
    private final int amount;
    private final boolean source;

    FluidState(Fluid type, int amount, boolean source) {
        this.type = type;
        this.amount = amount;
        this.source = source;
    }

    /** getType */
    public Fluid m_76152_() {
        return type;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return type == Fluids.f_76191_ || amount == 0;
    }

    /** isSource */
    public boolean m_76170_() {
        return source;
    }

    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return type.tags().contains(tag);
    }

    /** The empty fluid state (air, dry blocks). */
    public static FluidState empty() {
        return Fluids.f_76191_.emptyState();
    }
}
