// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world;

/** The local difficulty handed to finalizeSpawn. */
public class DifficultyInstance {
    private final Difficulty base;

    /** Harness constructor: a difficulty instance of the given world difficulty. */
    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    /** getDifficulty */
    public Difficulty m_19048_() { return base; }
}
