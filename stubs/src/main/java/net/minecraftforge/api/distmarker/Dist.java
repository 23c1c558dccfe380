// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.api.distmarker;

/** The physical side a program runs as. This host is a client (with an integrated server). */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
