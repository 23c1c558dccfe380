// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * Builds models of one folder (item/ or block/) of a mod, keyed by their location; run, it writes
 * each as {@code assets/<ns>/models/<path>.json}.
 */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String folder;
    private final Function<ResourceLocation, T> factory;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    @Override
    public void m_213708_() throws IOException {
        generatedModels.clear();
        registerModels();
        writeModels();
    }

    /** Writes the models built so far. */
    void writeModels() throws IOException {
        for (Map.Entry<ResourceLocation, T> model : generatedModels.entrySet()) {
            ResourceLocation id = model.getKey();
            DataProvider.m_253162_(model.getValue().toJson(), output.m_245114_()
                    .resolve("assets/" + id.m_135827_() + "/models/" + id.m_135815_() + ".json"));
        }
    }

    /** The builder for a model name ("ns:path" or a path in this mod), made on first use. */
    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        ResourceLocation full = loc.m_135815_().contains("/") ? loc : new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
        return generatedModels.computeIfAbsent(full, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(parent);
    }

    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/cube_all"), "all", texture);
    }

    public T sign(String name, ResourceLocation texture) {
        return getBuilder(name).texture("particle", texture);
    }

    public T crop(String name, ResourceLocation crop) {
        return singleTexture(name, mcLoc("block/crop"), "crop", crop);
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation("minecraft", name);
    }
}
