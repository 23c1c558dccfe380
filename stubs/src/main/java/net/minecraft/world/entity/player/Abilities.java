// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.player;

/** What a player may do; creative players are invulnerable. */
public class Abilities {
    /** invulnerable (true in creative mode) */
    public boolean f_35937_;
}
