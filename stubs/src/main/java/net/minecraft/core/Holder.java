// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import java.util.Optional;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceKey;

/** A reference to a value: either a plain value (direct) or a registry entry known by its key. */
public interface Holder<T> {
    /** unwrapKey: the key when this is a registry entry */
    Optional<ResourceKey<T>> m_203543_();

    /** unwrap: the key (registry entry) or the value (direct) */
    Either<ResourceKey<T>, T> m_203439_();

    /** is(key) */
    default boolean m_203565_(ResourceKey<T> key) {
        return m_203543_().map(k -> k.equals(key)).orElse(false);
    }

    /** direct: a holder of a plain value */
    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    /** A plain value with no registry key. */
    final class Direct<T> implements Holder<T> {
        private final T value;

        private Direct(T value) { this.value = value; }

        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
        @Override public Either<ResourceKey<T>, T> m_203439_() { return Either.right(value); }

        @Override
        public String toString() { return "Direct{" + value + "}"; }
    }

    /** A registry entry known by its key. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;

        /** The entry with this key. */
        public Reference(ResourceKey<T> key) {
            this.key = key;
        }

        /** key */
        public ResourceKey<T> m_205785_() { return key; }

        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
        @Override public Either<ResourceKey<T>, T> m_203439_() { return Either.left(key); }

        @Override
        public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }

        @Override
        public int hashCode() { return key.hashCode(); }

        @Override
        public String toString() { return "Reference{" + key + "}"; }
    }
}
