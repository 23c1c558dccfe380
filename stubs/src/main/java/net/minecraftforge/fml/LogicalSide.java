// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml;

/** The logical side that handles something: the client or the (integrated) server. */
public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
