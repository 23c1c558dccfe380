// Stand-in for the DataFixerUpper API that the mod calls; written from the mod's own calls.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/** Combines several Apps into one, through a function of all their values. */
public interface Applicative<F extends K1> {
    /** fn gets the values of parts in order. */
    <R> App<F, R> apN(List<App<F, ?>> parts, Function<Object[], R> fn);
}
