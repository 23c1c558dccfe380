// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * The properties of one owner (a block) and its states. A state is made once per combination of
 * values and reused, so two equal combinations are the same object.
 */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(properties);
        this.factory = factory;
    }

    /** any: the state with every property at its first value */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) {
            values.put(p, p.values().get(0));
        }
        return state(values);
    }

    /** getPossibleStates: a state for each combination of values, the last property changing fastest */
    public List<S> m_61056_() {
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> longer = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> values : combinations) {
                for (Comparable<?> value : p.values()) {
                    Map<Property<?>, Comparable<?>> more = new LinkedHashMap<>(values);
                    more.put(p, value);
                    longer.add(more);
                }
            }
            combinations = longer;
        }
        List<S> all = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> values : combinations) all.add(state(values));
        return all;
    }

    /** The state for the given values (one object per combination). */
    public S state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(new LinkedHashMap<>(values), v -> factory.apply(owner, Collections.unmodifiableMap(v)));
    }

    /** Collects the properties of a block (filled by the block's createBlockStateDefinition). */
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                for (Property<?> q : properties) {
                    if (q.name().equals(p.name())) {
                        throw new IllegalArgumentException("Duplicate property " + p.name() + " on " + owner);
                    }
                }
                properties.add(p);
            }
            return this;
        }

        /** Builds the definition; the factory makes one state from the owner and its values. */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, new ArrayList<>(properties), factory);
        }
    }
}
