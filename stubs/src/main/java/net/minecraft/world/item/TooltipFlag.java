// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** Tooltip settings. */
public interface TooltipFlag {
    /** isCreative */
    boolean m_257552_();
}
