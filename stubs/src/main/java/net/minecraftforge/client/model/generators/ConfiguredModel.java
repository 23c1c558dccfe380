// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

/** A model as used by one block state variant. */
public final class ConfiguredModel {
    public final ModelFile model;

    public ConfiguredModel(ModelFile model) {
        this.model = model;
    }
}
