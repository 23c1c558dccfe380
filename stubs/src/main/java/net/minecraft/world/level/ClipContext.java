// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

/** Ray trace settings; only the fluid handling is named by the mod. */
public class ClipContext {
    /** Which fluids stop a ray. */
    public enum Fluid {
        ANY
    }
}
