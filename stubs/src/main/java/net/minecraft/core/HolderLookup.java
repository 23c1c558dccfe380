// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

/** Access to registry contents (handed to data providers). */
public interface HolderLookup<T> extends HolderGetter<T> {
    /** Access to the contents of every registry. */
    interface Provider {
    }
}
