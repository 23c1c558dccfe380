// Stand-in for the DataFixerUpper API that the mod calls; written from the mod's own calls.
package com.mojang.datafixers.kinds;

/** Marks a type constructor (the F of App). */
public interface K1 {
}
