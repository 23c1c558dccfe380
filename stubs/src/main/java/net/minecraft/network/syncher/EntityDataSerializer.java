// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

/** Describes one kind of synced value; here it only knows how to copy a value. */
public class EntityDataSerializer<T> {
    private final String name;
    private final UnaryOperator<T> copier;

    EntityDataSerializer(String name, UnaryOperator<T> copier) {
        this.name = name;
        this.copier = copier;
    }

    T copy(T value) {
        return copier.apply(value);
    }

    @Override
    public String toString() {
        return name;
    }
}
