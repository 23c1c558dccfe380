// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.model.data;

/** Per-frame entity data handed to a model: the head pitch, in degrees. */
public record EntityModelData(float headPitch) {
}
