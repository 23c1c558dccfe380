// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

/** A set of holders (e.g. the biomes or features a modifier applies to). */
public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** direct: exactly the given holders */
    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    /** A fixed list of holders. */
    final class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        private Direct(List<Holder<T>> contents) { this.contents = contents; }

        @Override
        public Iterator<Holder<T>> iterator() { return contents.iterator(); }

        @Override
        public String toString() { return "DirectSet" + contents; }
    }
}
