// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

/** Values with integer weights; picks one at random in proportion to its weight. */
public class SimpleWeightedRandomList<E> {
    private final List<E> values;
    private final List<Integer> weights;
    private final int totalWeight;

    private SimpleWeightedRandomList(List<E> values, List<Integer> weights) {
        this.values = List.copyOf(values);
        this.weights = List.copyOf(weights);
        this.totalWeight = weights.stream().mapToInt(Integer::intValue).sum();
    }

    /** builder */
    public static <E> Builder<E> m_146263_() { return new Builder<>(); }

    /** getRandomValue: empty when there are no entries */
    public Optional<E> m_216829_(RandomSource random) {
        if (totalWeight <= 0) return Optional.empty();
        int pick = random.m_188503_(totalWeight);
        for (int i = 0; i < values.size(); i++) {
            pick -= weights.get(i);
            if (pick < 0) return Optional.of(values.get(i));
        }
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<E> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        /** add(value, weight) */
        public Builder<E> m_146271_(E value, int weight) {
            values.add(value);
            weights.add(weight);
            return this;
        }

        /** build */
        public SimpleWeightedRandomList<E> m_146270_() { return new SimpleWeightedRandomList<>(values, weights); }
    }
}
