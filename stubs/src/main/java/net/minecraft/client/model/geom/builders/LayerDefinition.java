// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.model.geom.builders;

/** The definition of a model layer, known by the model it describes. */
public class LayerDefinition {
    private final String name;

    public LayerDefinition(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
