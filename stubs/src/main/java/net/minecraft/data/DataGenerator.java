// Stand-in for the Minecraft API (with Forge's additions) that the mod calls; written from the mod's own calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Holds the data providers of a data run and runs them, in the order added, into one output folder. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    /** Adds the provider when run is true; returns it either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** run: runs every provider that was added. */
    public void m_123917_() throws IOException {
        for (DataProvider provider : providers) provider.m_213708_();
    }
}
