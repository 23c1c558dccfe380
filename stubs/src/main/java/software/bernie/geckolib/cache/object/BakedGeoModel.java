// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

/** A loaded model: its top-level bones (children hang below them). */
public class BakedGeoModel {
    private final List<GeoBone> topLevelBones;

    public BakedGeoModel(List<GeoBone> topLevelBones) {
        this.topLevelBones = List.copyOf(topLevelBones);
    }

    public List<GeoBone> topLevelBones() {
        return this.topLevelBones;
    }

    /** Finds a bone by name anywhere in the tree. */
    public Optional<GeoBone> getBone(String name) {
        for (GeoBone bone : this.topLevelBones) {
            Optional<GeoBone> found = find(bone, name);
            if (found.isPresent())
                return found;
        }
        return Optional.empty();
    }

    private static Optional<GeoBone> find(GeoBone bone, String name) {
        if (bone.getName().equals(name))
            return Optional.of(bone);
        for (GeoBone child : bone.getChildBones()) {
            Optional<GeoBone> found = find(child, name);
            if (found.isPresent())
                return found;
        }
        return Optional.empty();
    }
}
