// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** Uniform in [min, max]. */
public class UniformInt extends IntProvider {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /** of(min, max inclusive) */
    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max must be >= min");
        return new UniformInt(min, max);
    }

    @Override
    public int m_214085_(RandomSource random) { return random.m_216339_(min, max + 1); }
}
