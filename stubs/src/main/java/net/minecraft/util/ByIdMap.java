// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

/** Look-ups of values by their integer id. */
public class ByIdMap {
    /** continuous: ids 0..n-1 map to the values; other ids follow the strategy */
    public static <T> IntFunction<T> m_262839_(ToIntFunction<T> idOf, T[] values, OutOfBoundsStrategy strategy) {
        Object[] byId = new Object[values.length];
        for (T v : values) byId[idOf.applyAsInt(v)] = v;
        return id -> {
            @SuppressWarnings("unchecked")
            T t = (T) (id >= 0 && id < byId.length ? byId[id] : byId[0]);
            return t;
        };
    }

    public enum OutOfBoundsStrategy {
        /** unknown ids give the value of id 0 */
        ZERO
    }
}
