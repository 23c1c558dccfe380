// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property with a fixed, ordered list of possible values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** The property's name. */
    public String name() {
        return name;
    }

    /** The values the property can take, first one being the default. */
    public List<T> values() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
