// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The blockstate of one block: a model per variant, a variant named by the property values that
 * select it ("" for every state, "age=3", "half=bottom,open=false"). A multipart blockstate
 * applies each part whose condition holds ("" always) instead of picking one variant.
 */
public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ModelFile> models = new LinkedHashMap<>();
    private boolean multipart;

    public VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /** Gives each state of the block its models (the first one is used). */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.stateDefinition().m_61056_()) {
            variant(state.m_61148_().entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue())
                    .collect(Collectors.joining(",")), mapper.apply(state)[0].model);
        }
        return this;
    }

    /** The model of the states with these property values. */
    VariantBlockStateBuilder variant(String values, ModelFile model) {
        models.put(values, model);
        return this;
    }

    /** The model applied wherever these property values hold, beside the other parts. */
    VariantBlockStateBuilder part(String values, ModelFile model) {
        multipart = true;
        return variant(values, model);
    }

    /** The blockstate file. */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (multipart) {
            JsonArray parts = new JsonArray();
            models.forEach((values, model) -> {
                JsonObject part = new JsonObject();
                if (!values.isEmpty()) {
                    JsonObject when = new JsonObject();
                    for (String value : values.split(",")) when.addProperty(value.split("=")[0], value.split("=")[1]);
                    part.add("when", when);
                }
                part.add("apply", modelJson(model));
                parts.add(part);
            });
            json.add("multipart", parts);
        } else {
            JsonObject variants = new JsonObject();
            models.forEach((values, model) -> variants.add(values, modelJson(model)));
            json.add("variants", variants);
        }
        return json;
    }

    private static JsonObject modelJson(ModelFile model) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        return json;
    }
}
