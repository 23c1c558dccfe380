// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** An integer chosen with a random source. */
public abstract class IntProvider {
    /** sample */
    public abstract int m_214085_(RandomSource random);
}
