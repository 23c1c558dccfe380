// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** rangeOfSeconds: a uniform tick count between min and max seconds (20 ticks each) */
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) {
        return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20);
    }
}
