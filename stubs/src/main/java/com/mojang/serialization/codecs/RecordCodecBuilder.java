// Stand-in for the DataFixerUpper serialization API that the mod calls; written from the mod's own calls.
package com.mojang.serialization.codecs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * One part of a record codec for O: how to write it from an O into the record's map, and how to
 * read its value F back. create(...) turns the whole group, applied to O's constructor, into a
 * Codec<O> over a map.
 */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final BiConsumer<O, Map<String, Object>> encoder;
    private final Function<Map<String, Object>, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, Map<String, Object>> encoder, Function<Map<String, Object>, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    /** A field read from O by getter and kept through codec. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>((o, out) -> codec.encode(getter.apply(o), out), codec::decode);
    }

    private static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> app) {
        return (RecordCodecBuilder<O, F>) app;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new MapCodec<O>() {
            @Override
            public void encode(O value, Map<String, Object> out) {
                record.encoder.accept(value, out);
            }

            @Override
            public O decode(Map<String, Object> in) {
                return record.decoder.apply(in);
            }
        }.codec();
    }

    public static final class Mu<O> implements K1 {
    }

    /** Groups the fields of a record codec for O. */
    public static final class Instance<O> implements Applicative<Mu<O>> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        @Override
        public <R> App<Mu<O>, R> apN(List<App<Mu<O>, ?>> parts, Function<Object[], R> fn) {
            List<RecordCodecBuilder<O, ?>> fields = new ArrayList<>();
            for (App<Mu<O>, ?> part : parts)
                fields.add((RecordCodecBuilder<O, ?>) part);
            return new RecordCodecBuilder<O, R>(
                    (o, out) -> {
                        for (RecordCodecBuilder<O, ?> field : fields)
                            field.encoder.accept(o, out);
                    },
                    in -> {
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++)
                            values[i] = fields.get(i).decoder.apply(in);
                        return fn.apply(values);
                    });
        }
    }
}
