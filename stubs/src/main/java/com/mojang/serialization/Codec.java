// Stand-in for the DataFixerUpper serialization API that the mod calls; written from the mod's own calls.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Turns a value into a plain data form and back. The data form here is plain Java: a
 * Map<String, Object> for records, a List<Object> for lists, a Number, String or Boolean for
 * leaves. decode throws IllegalArgumentException when the data does not fit.
 */
public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);

    /** Floats in [min, max]; decoding anything outside fails. */
    static Codec<Float> floatRange(float minInclusive, float maxInclusive) {
        return new Codec<>() {
            @Override
            public Object encode(Float value) {
                return check(value);
            }

            @Override
            public Float decode(Object data) {
                if (!(data instanceof Number number))
                    throw new IllegalArgumentException("Not a number: " + data);
                return check(number.floatValue());
            }

            private Float check(Float value) {
                if (value < minInclusive || value > maxInclusive)
                    throw new IllegalArgumentException("Value " + value + " outside of range [" + minInclusive + ":" + maxInclusive + "]");
                return value;
            }
        };
    }

    /** Ints in [min, max]; decoding anything outside fails. */
    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        return new Codec<>() {
            @Override
            public Object encode(Integer value) {
                return check(value);
            }

            @Override
            public Integer decode(Object data) {
                if (!(data instanceof Number number) || number.doubleValue() != Math.rint(number.doubleValue()))
                    throw new IllegalArgumentException("Not an integer: " + data);
                return check(number.intValue());
            }

            private Integer check(Integer value) {
                if (value < minInclusive || value > maxInclusive)
                    throw new IllegalArgumentException("Value " + value + " outside of range [" + minInclusive + ":" + maxInclusive + "]");
                return value;
            }
        };
    }

    /** A codec of one value that needs no data: decoding anything gives a new value from the supplier. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            @Override
            public Object encode(A a) {
                return Map.of();
            }

            @Override
            public A decode(Object data) {
                return value.get();
            }
        };
    }

    /** This codec under one key of a record's map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, Map<String, Object> out) {
                out.put(name, self.encode(value));
            }

            @Override
            public A decode(Map<String, Object> in) {
                if (!in.containsKey(name))
                    throw new IllegalArgumentException("No key " + name + " in " + in);
                return self.decode(in.get(name));
            }
        };
    }

    /** The same data form, read into S through to and written from S through from. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public Object encode(S value) {
                return self.encode(from.apply(value));
            }

            @Override
            public S decode(Object data) {
                return to.apply(self.decode(data));
            }
        };
    }

    /** A list of values, each through this codec. */
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public Object encode(List<A> value) {
                List<Object> out = new ArrayList<>();
                for (A a : value)
                    out.add(self.encode(a));
                return out;
            }

            @Override
            public List<A> decode(Object data) {
                if (!(data instanceof List<?> list))
                    throw new IllegalArgumentException("Not a list: " + data);
                List<A> out = new ArrayList<>();
                for (Object o : list)
                    out.add(self.decode(o));
                return List.copyOf(out);
            }
        };
    }
}
