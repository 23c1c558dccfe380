// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** Always the same value. */
public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) { this.value = value; }

    /** of */
    public static ConstantInt m_146483_(int value) { return new ConstantInt(value); }

    @Override
    public int m_214085_(RandomSource random) { return value; }
}
