// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.client.model.generators;

/** A model as used by one block state variant (it goes into the blockstate file, not written here). */
public final class ConfiguredModel {
    public ConfiguredModel(ModelFile model) {
    }
}
