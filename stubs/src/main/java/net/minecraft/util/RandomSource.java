// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers (backed by java.util.Random). */
public interface RandomSource {
    /** create: a new randomly seeded source */
    static RandomSource m_216327_() {
        return new Simple(new Random());
    }

    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat in [0, 1) */
    float m_188501_();

    /** nextDouble in [0, 1) */
    double m_188500_();

    /** nextGaussian */
    double m_188583_();

    /** nextInt(origin, bound): bound excluded, as the callers' m_216339_(MIN, MAX + 1) show */
    default int m_216339_(int min, int max) {
        return min + m_188503_(max - min);
    }

    /** The plain implementation over java.util.Random. */
    final class Simple implements RandomSource {
        private final Random random;

        private Simple(Random random) { this.random = random; }

        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
    }
}
