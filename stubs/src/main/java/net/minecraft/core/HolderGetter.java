// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Looks up registry entries by key. */
public interface HolderGetter<T> {
    /** getOrThrow */
    Holder.Reference<T> m_255043_(ResourceKey<T> key);
}
