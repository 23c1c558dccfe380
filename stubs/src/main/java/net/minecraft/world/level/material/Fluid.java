// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.material;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;

/** A kind of fluid; keeps the fluid tags it belongs to and its flow delay. */
public class Fluid {
    private final Set<TagKey<Fluid>> tags = new HashSet<>();
    private final int tickDelay;
    private final FluidState empty;

    protected Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
        this.empty = new FluidState(this, 0, false);
    }

    /** getTickDelay */
    public int m_6718_(LevelReader level) {
        return tickDelay;
    }

    /** The fluid tags this fluid is in (filled by Fluids). */
    Set<TagKey<Fluid>> tags() {
        return tags;
    }

    /** The state with no fluid of this kind. */
    FluidState emptyState() {
        return empty;
    }
}
