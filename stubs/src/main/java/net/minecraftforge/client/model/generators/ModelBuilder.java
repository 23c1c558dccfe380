// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** A model being built: its parent and texture slots go into its model file. */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ResourceLocation parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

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

    /** The render type goes to the game's model loader, which this host does not have. */
    public T renderType(String renderType) {
        return self();
    }

    /** The model file: parent and textures. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.toString());
        if (!textures.isEmpty()) {
            JsonObject slots = new JsonObject();
            textures.forEach((key, texture) -> slots.addProperty(key, texture.toString()));
            json.add("textures", slots);
        }
        return json;
    }
}
