// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** A model being built: its parent, texture slots and render type. */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ResourceLocation parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    private String renderType;

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ResourceLocation parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = renderType;
        return self();
    }

    public ResourceLocation getParent() {
        return parent;
    }

    public Map<String, ResourceLocation> getTextures() {
        return Collections.unmodifiableMap(textures);
    }

    public String getRenderType() {
        return renderType;
    }
}
