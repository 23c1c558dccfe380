// Stand-in for the DataFixerUpper API that the mod calls; written from the mod's own calls.
package com.mojang.datafixers.kinds;

/** A value of type A inside the type constructor F (for records: one field of a codec under construction). */
public interface App<F extends K1, A> {
}
