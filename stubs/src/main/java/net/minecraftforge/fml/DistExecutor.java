// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

/** Runs the code of the running physical side only. This host runs as {@link Dist#CLIENT}. */
public class DistExecutor {
    /** The physical side of this host: a client with an integrated server. */
    public static final Dist HOST_DIST = Dist.CLIENT;

    /** Evaluates only the supplier of the running side (the outer supplier keeps the other side's classes unloaded). */
    public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        return HOST_DIST == Dist.CLIENT ? clientTarget.get().get() : serverTarget.get().get();
    }
}
