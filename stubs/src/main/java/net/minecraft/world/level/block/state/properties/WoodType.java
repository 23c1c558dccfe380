// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state.properties;

/** A wood set (signs, fence gates) named by id. */
public class WoodType {
    private final String name;

    public WoodType(String name, BlockSetType setType) {
        this.name = name;
    }

    /** register: returns the type */
    public static WoodType m_61844_(WoodType type) {
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
