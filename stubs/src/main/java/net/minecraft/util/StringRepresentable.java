// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

/** A value with a serialized name. */
public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();

    /** fromEnum: a codec that writes enum constants by their serialized names */
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    /** Codec of an enum by serialized name. */
    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new HashMap<>();

        EnumCodec(E[] values) {
            for (E e : values) byName.put(e.m_7912_(), e);
        }

        @Override
        public Object encode(E value) { return value.m_7912_(); }

        @Override
        public E decode(Object data) {
            E e = data instanceof String s ? byName.get(s) : null;
            if (e == null) throw new IllegalArgumentException("Unknown element name: " + data);
            return e;
        }

        /** byName(name, fallback) */
        public E m_262792_(@Nullable String name, E fallback) {
            E e = name == null ? null : byName.get(name);
            return e != null ? e : fallback;
        }
    }
}
