// Stand-in for the DataFixerUpper API that the mod calls; written from the mod's own calls.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.function.Function;

/** Exactly one of a left value or a right value. */
public final class Either<L, R> {
    private final boolean isLeft;
    private final Object value;

    private Either(boolean isLeft, Object value) {
        this.isLeft = isLeft;
        this.value = value;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(true, value);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(false, value);
    }

    /** Applies the function for whichever side is present. */
    @SuppressWarnings("unchecked")
    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
        return this.isLeft ? l.apply((L) this.value) : r.apply((R) this.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Either<?, ?> other && this.isLeft == other.isLeft && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.isLeft ? "left" : "right", this.value);
    }

    @Override
    public String toString() {
        return (this.isLeft ? "Left[" : "Right[") + this.value + "]";
    }
}
