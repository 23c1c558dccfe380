// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.util;

import java.util.Optional;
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
        return supplier == null ? empty() : new LazyOptional<>(supplier);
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

    public boolean isPresent() {
        return valid && supplier != null && get() != null;
    }

    private T get() {
        if (resolved == null && supplier != null) resolved = supplier.get();
        return resolved;
    }

    /** Runs the consumer with the value when present. */
    public void ifPresent(java.util.function.Consumer<? super T> consumer) {
        if (isPresent()) consumer.accept(get());
    }

    public Optional<T> resolve() {
        return isPresent() ? Optional.of(get()) : Optional.empty();
    }

    /** Makes this optional empty from now on. */
    public void invalidate() {
        if (this != EMPTY) {
            valid = false;
        }
    }
}
