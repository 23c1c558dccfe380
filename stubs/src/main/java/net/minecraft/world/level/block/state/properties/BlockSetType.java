// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.state.properties;

/** Block set (doors, trapdoors, buttons, plates) named by id. */
public class BlockSetType {
    /** OAK */
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
    private final String name;

    private BlockSetType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
