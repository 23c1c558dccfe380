// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** A value resolved on first use, which its owner can invalidate (then it is empty for good). */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    /** The same optional seen as another type (the caller knows what it holds). */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /** Runs the consumer with the value when present. */
    public void ifPresent(Consumer<? super T> consumer) {
        if (!valid || supplier == null) return;
        if (resolved == null) resolved = supplier.get();
        if (resolved != null) consumer.accept(resolved);
    }

    /** Makes this optional empty from now on. */
    public void invalidate() {
        valid = false;
    }
}
