// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.capabilities;

/** A named kind of capability (item handler...); compared by identity. */
public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
