// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;

/**
 * A data generator of tags: a subclass adds entries in m_6577_, and the provider keeps each tag's
 * entries in the order they were added. Run, it writes each tag as
 * {@code data/<ns>/tags/<registry>s/<path>.json} listing the entries' ids under "values".
 */
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    /** addTags: the subclass adds its tag entries. */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag: the appender of this tag (made on first use). */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagAppender<>());
    }

    @Override
    public void m_213708_() throws IOException {
        builders.clear();
        m_6577_(lookupProvider.join());
        Registry<T> registry = Registry.byKey(registryKey);
        for (Map.Entry<TagKey<T>, TagAppender<T>> tag : builders.entrySet()) {
            JsonArray values = new JsonArray();
            for (T entry : tag.getValue().entries) values.add(registry.getKey(entry).toString());
            JsonObject json = new JsonObject();
            json.add("values", values);
            ResourceLocation id = tag.getKey().location();
            DataProvider.m_253162_(json, output.m_245114_().resolve("data/" + id.m_135827_() + "/tags/"
                    + registryKey.m_135782_().m_135815_() + "s/" + id.m_135815_() + ".json"));
        }
    }

    /** The look-up of another provider's tags (given to a provider that copies them). */
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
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
