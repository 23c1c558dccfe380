// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus by the data run: handlers add their data providers to the generator. */
public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean client;
    private final boolean server;

    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           boolean client, boolean server) {
        this.generator = generator;
        this.lookupProvider = lookupProvider;
        this.client = client;
        this.server = server;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return new ExistingFileHelper();
    }

    /** The registries' contents, for providers that read them. */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    /** Whether this run makes client data (assets: block states, models). */
    public boolean includeClient() {
        return client;
    }

    /** Whether this run makes server data (data: tags, world generation). */
    public boolean includeServer() {
        return server;
    }
}
