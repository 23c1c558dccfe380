// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

/** A wood set (signs, fence gates) named by id, with its block set type. */
public class WoodType {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();
    private final String name;

    public WoodType(String name, BlockSetType setType) {
        this.name = name;
    }

    /** register: adds the type to the known wood types and returns it */
    public static WoodType m_61844_(WoodType type) {
        VALUES.add(type);
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
