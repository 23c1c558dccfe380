// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

/** A kind of statistic, with one Stat per value. */
public final class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    StatType(String name) {
        this.name = name;
    }

    /** get(value): the stat of this type for the value (the same object every time) */
    public synchronized Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() { return name; }
}
