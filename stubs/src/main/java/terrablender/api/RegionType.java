// Stand-in for the TerraBlender API that the mod calls; written from the mod's own calls.
package terrablender.api;

/** Which dimension's biome layout a region adds to. */
public enum RegionType {
    OVERWORLD
}
