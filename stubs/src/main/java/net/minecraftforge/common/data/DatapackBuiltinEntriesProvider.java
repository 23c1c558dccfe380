// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Runs the builder's bootstraps; their entries stay in the registries, where they can be read.
 * The registries' entries have no codecs here, so no world-generation JSON is written.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final RegistrySetBuilder datapackEntriesBuilder;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.datapackEntriesBuilder = datapackEntriesBuilder;
    }

    @Override
    public void m_213708_() {
        datapackEntriesBuilder.m_254929_();
    }
}
