// Stand-in for the DataFixerUpper serialization API that the mod calls; written from the mod's own calls.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads and writes a value as some keys of a record's map. */
public abstract class MapCodec<A> {
    public abstract void encode(A value, Map<String, Object> out);

    public abstract A decode(Map<String, Object> in);

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(S value, Map<String, Object> out) {
                self.encode(from.apply(value), out);
            }

            @Override
            public S decode(Map<String, Object> in) {
                return to.apply(self.decode(in));
            }
        };
    }

    /** One field of a record codec: this value, read from the record O through getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** The value as a whole map. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                Map<String, Object> out = new LinkedHashMap<>();
                self.encode(value, out);
                return out;
            }

            @Override
            @SuppressWarnings("unchecked")
            public A decode(Object data) {
                if (!(data instanceof Map<?, ?> map))
                    throw new IllegalArgumentException("Not a map: " + data);
                return self.decode((Map<String, Object>) map);
            }
        };
    }
}
