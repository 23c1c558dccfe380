// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;

/**
 * A data generator of tags: a subclass adds entries in m_6577_, and the provider keeps each tag's
 * entries in the order they were added.
 */
public abstract class TagsProvider<T> {
    private final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
    }

    /** addTags: the subclass adds its tag entries. */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag: the appender of this tag (made on first use). */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagAppender<>());
    }

    /** The look-up of another provider's tags (given to a provider that copies them). */
    public interface TagLookup<T> {
    }

    /** Adds entries to one tag. */
    public static class TagAppender<T> {
        private final List<T> entries = new ArrayList<>();

        /** add: one entry. */
        public TagAppender<T> m_255245_(T value) {
            entries.add(value);
            return this;
        }

        /** add: several entries, in order. */
        @SafeVarargs
        public final TagAppender<T> m_255179_(T... values) {
            Collections.addAll(entries, values);
            return this;
        }
    }
}
