// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.stats;

/** One statistic: a stat type applied to a value (e.g. "item used" of one item). */
public final class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return "Stat{" + type + ":" + value + "}"; }
}
