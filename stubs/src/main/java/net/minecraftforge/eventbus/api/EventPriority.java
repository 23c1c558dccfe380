// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.eventbus.api;

/** Order in which listeners are called: HIGHEST first, then NORMAL. */
public enum EventPriority {
    HIGHEST, NORMAL
}
