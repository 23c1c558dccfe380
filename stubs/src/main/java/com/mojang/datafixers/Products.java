// Stand-in for the DataFixerUpper API that the mod calls; written from the mod's own calls.
package com.mojang.datafixers;

import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;

/** Groups of 1 to 3 Apps, applied together to build one value (RecordCodecBuilder's group(...)). */
public final class Products {
    /**
     * Unlike DataFixerUpper's P1, this one has no and to grow the group.
     */
    public static final class P1<F extends K1, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) {
            this.t1 = t1;
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Applicative<F> instance, Function<T1, R> function) {
            return instance.apN(List.of(this.t1), v -> function.apply((T1) v[0]));
        }
    }

    /**
     * Unlike DataFixerUpper's P2, this one has no apply, so two fields need and before applying.
     */
    public static final class P2<F extends K1, T1, T2> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;

        public P2(App<F, T1> t1, App<F, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) {
            return new P3<>(this.t1, this.t2, t3);
        }
    }

    public static final class P3<F extends K1, T1, T2, T3> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;
        private final App<F, T3> t3;

        public P3(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
        }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Applicative<F> instance, Function3<T1, T2, T3, R> function) {
            return instance.apN(List.of(this.t1, this.t2, this.t3), v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }
}
