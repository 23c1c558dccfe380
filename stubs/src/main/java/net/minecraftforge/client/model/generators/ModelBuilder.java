// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

/**
 * A model being built. Its parent, texture slots and render type go into the model file, which
 * this host does not write, so the builder only chains.
 */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ResourceLocation parent) {
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        return self();
    }

    public T renderType(String renderType) {
        return self();
    }
}
